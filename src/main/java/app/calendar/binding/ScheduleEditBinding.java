/*
 * Binds the schedule editing screen, whose root is a ScrollView rather than a ConstraintLayout.
 * inflate builds the layout from LayoutIds.scheduleEdit and hands the root to bind. bind resolves
 * 25 child views by id in a fixed order, starting with the date picker. All 25 must be found for
 * the constructor to run, even though the binding exposes only fourteen of them as fields beside
 * the root. A missing id ends in a NullPointerException that names it.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribetix.parallelcalendar.view.CommonShapeTextView;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

import top.leefeng.datepicker.DatePickerView;

public final class ScheduleEditBinding implements ViewBinding {
  /**
   * A ScrollView root, so getRoot here returns a ScrollView where the other bindings return a
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final CommonShapeTextView firstShapeText;

  @NonNull
  public final CommonShapeTextView secondShapeText;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final CommonShapeTextView thirdShapeText;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow bind's lookup order, with footerView last, while the field assignments below
   * run in a different order. Many parameters share the TextView type, so a positional mistake in
   * bind's call would compile and still put a view in the wrong field. Any change here must be
   * mirrored in that call.
   */
  public ScheduleEditBinding(@NonNull ScrollView rootView, @NonNull DatePickerView datePicker,
      @NonNull View headerView, @NonNull ConstraintLayout startLayout,
      @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout endLayout,
      @NonNull EditText editText, @NonNull TextView titleView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull CommonShapeTextView firstShapeText,
      @NonNull CommonShapeTextView secondShapeText, @NonNull TextView noteView,
      @NonNull TextView hintView, @NonNull TextView labelView, @NonNull TextView footnoteView,
      @NonNull CommonShapeTextView thirdShapeText, @NonNull TextView captionView,
      @NonNull TextView tipView, @NonNull TextView badgeView, @NonNull TextView summaryView,
      @NonNull TextView dateView, @NonNull TextView timeView, @NonNull TextView remarkView,
      @NonNull TextView helperView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.editText = editText;
    this.footerView = footerView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.firstShapeText = firstShapeText;
    this.secondShapeText = secondShapeText;
    this.labelView = labelView;
    this.thirdShapeText = thirdShapeText;
    this.summaryView = summaryView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.remarkView = remarkView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView root itself rather than the
    // parent; attaching, when requested, is a separate addView.
    View root = inflater.inflate(LayoutIds.scheduleEdit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The 25 lookups run top to bottom, so when several ids are absent the error reports the
    // earliest. For example, a layout missing both editText and footerView fails naming editText.
    missingId: {
      id = ViewIds.datePicker;
      DatePickerView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // ViewIds.divider is looked up here and passed on as headerView. It is typed only as View,
      // so any view class with this id satisfies it.
      id = ViewIds.divider;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.startLayout;
      ConstraintLayout startLayout = rootView.findViewById(id);
      if (startLayout == null) {
        break missingId;
      }

      id = ViewIds.middleLayout;
      ConstraintLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.endLayout;
      ConstraintLayout endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = ViewIds.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // ViewIds.titleText supplies the titleView field, which the constructor receives seventh but
      // assigns last.
      id = ViewIds.titleText;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.firstShapeText;
      CommonShapeTextView firstShapeText = rootView.findViewById(id);
      if (firstShapeText == null) {
        break missingId;
      }

      id = ViewIds.secondShapeText;
      CommonShapeTextView secondShapeText = rootView.findViewById(id);
      if (secondShapeText == null) {
        break missingId;
      }

      id = ViewIds.noteView;
      TextView noteView = rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      id = ViewIds.hintView;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = ViewIds.labelView;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.footnoteView;
      TextView footnoteView = rootView.findViewById(id);
      if (footnoteView == null) {
        break missingId;
      }

      id = ViewIds.thirdShapeText;
      CommonShapeTextView thirdShapeText = rootView.findViewById(id);
      if (thirdShapeText == null) {
        break missingId;
      }

      id = ViewIds.captionView;
      TextView captionView = rootView.findViewById(id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.tipView;
      TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = ViewIds.badgeView;
      TextView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = ViewIds.summaryView;
      TextView summaryView = rootView.findViewById(id);
      if (summaryView == null) {
        break missingId;
      }

      id = ViewIds.dateView;
      TextView dateView = rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = ViewIds.timeView;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = ViewIds.remarkView;
      TextView remarkView = rootView.findViewById(id);
      if (remarkView == null) {
        break missingId;
      }

      // ViewIds.bottomText feeds helperView here, while the footerView field comes from the
      // separate ViewIds.footerView lookup just below. In the other bindings, bottomText is the
      // footer, hint or subtitle.
      id = ViewIds.bottomText;
      TextView helperView = rootView.findViewById(id);
      if (helperView == null) {
        break missingId;
      }

      id = ViewIds.footerView;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root fails this cast with a ClassCastException
      // after every child has been found. The argument order must line up with the constructor's
      // parameter list.
      return new ScheduleEditBinding((ScrollView) rootView, datePicker, headerView, startLayout,
          middleLayout, endLayout, editText, titleView, imageView, containerLayout, firstShapeText,
          secondShapeText, noteView, hintView, labelView, footnoteView, thirdShapeText, captionView,
          tipView, badgeView, summaryView, dateView, timeView, remarkView, helperView, footerView);
    }
    // Only reached via a break, so id is the first missing one. getResourceName yields the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
