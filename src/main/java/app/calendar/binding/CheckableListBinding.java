/*
 * Wraps the checkable list layout in one object that holds its ConstraintLayout root and eight
 * child views, so callers do not look them up again. inflate builds the layout from
 * LayoutIds.checkableList and hands the new root to bind. bind resolves each child by id and
 * constructs the binding only when all of them are found. If a layout edit drops or renames a
 * required id, the failure happens at bind time, as a NullPointerException that names the
 * resource.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pribetix.parallelcalendar.view.CommonShapeTextView;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

public final class CheckableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonShapeTextView shapeText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public CheckableListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconView,
      @NonNull ImageView avatarView, @NonNull RecyclerView recyclerView,
      @NonNull CommonShapeTextView shapeText, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.avatarView = avatarView;
    this.recyclerView = recyclerView;
    this.shapeText = shapeText;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind needs. The parent still supplies layout params, and attaching happens
    // separately below.
    View root = inflater.inflate(LayoutIds.checkableList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest
    // one in this sequence. For example, a layout lacking both contentLayout and iconView reports
    // contentLayout.
    missingId: {
      id = ViewIds.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.shapeText;
      CommonShapeTextView shapeText = rootView.findViewById(id);
      if (shapeText == null) {
        break missingId;
      }

      id = ViewIds.listTitle;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // ViewIds.bottomText is stored as subtitleView here; the other bindings put the same id
      // under different field names.
      id = ViewIds.bottomText;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, after every child has already been found.
      return new CheckableListBinding((ConstraintLayout) rootView, checkBox, contentLayout,
          iconView, avatarView, recyclerView, shapeText, titleView, subtitleView);
    }
    // Reached only through a break, so id holds the first unresolved id. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
