/*
 * Binds the week calendar layout. inflate builds it from LayoutIds.weekCalendar and passes the
 * ConstraintLayout root to bind. bind resolves ten children by id, starting with the WeekCalendar
 * widget from the com.necer.calendar library. The binding is built only when all ten are found and
 * exposes eight of them as fields beside the root; otherwise a NullPointerException names the
 * first missing id.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.necer.calendar.WeekCalendar;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

public final class WeekCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView leftLabelView;

  @NonNull
  public final TextView rightLabelView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final WeekCalendar weekCalendar;

  /**
   * Parameters follow bind's lookup order. With five TextView arguments, a positional swap would
   * compile yet bind the wrong views, so any change must be mirrored in bind's constructor call.
   */
  public WeekCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull WeekCalendar weekCalendar,
      @NonNull View dividerView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull RoundedImageView avatarView, @NonNull TextView leftLabelView,
      @NonNull TextView rightLabelView, @NonNull TextView noteView, @NonNull TextView footerView) {
    this.rootView = rootView;
    this.footerView = footerView;
    this.leftLabelView = leftLabelView;
    this.rightLabelView = rightLabelView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.noteView = noteView;
    this.weekCalendar = weekCalendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root rather than
    // the parent, which is what bind requires.
    View root = inflater.inflate(LayoutIds.weekCalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in order, so a layout lacking both weekTitle and weekNote reports weekTitle.
    missingId: {
      id = ViewIds.weekCalendar;
      WeekCalendar weekCalendar = rootView.findViewById(id);
      if (weekCalendar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The week list uses its own ViewIds.weekRecyclerView, not the ViewIds.recyclerView id that
      // the checkable list binding uses.
      id = ViewIds.weekRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.weekTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The avatar must be a RoundedImageView from the com.makeramen.roundedimageview library.
      // findViewById's generic result is cast on assignment, so a plain ImageView with this id
      // fails with a ClassCastException.
      id = ViewIds.roundedAvatar;
      RoundedImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.leftLabelView;
      TextView leftLabelView = rootView.findViewById(id);
      if (leftLabelView == null) {
        break missingId;
      }

      id = ViewIds.rightLabelView;
      TextView rightLabelView = rootView.findViewById(id);
      if (rightLabelView == null) {
        break missingId;
      }

      id = ViewIds.weekNote;
      TextView noteView = rootView.findViewById(id);
      if (noteView == null) {
        break missingId;
      }

      // Here ViewIds.bottomText becomes the footerView field.
      id = ViewIds.bottomText;
      TextView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      return new WeekCalendarBinding((ConstraintLayout) rootView, weekCalendar, dividerView,
          contentLayout, recyclerView, titleView, avatarView, leftLabelView, rightLabelView,
          noteView, footerView);
    }
    // Only reached via a break, so id is the first missing one, reported by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
