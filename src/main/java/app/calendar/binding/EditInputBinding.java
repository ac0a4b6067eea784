/*
 * Binds the edit-input layout. inflate builds it from LayoutIds.editInput and passes the root to
 * bind, which looks up the input field, the shape button and the hint text by id and wraps them
 * with the ConstraintLayout root. The binding is built only if all three are present; otherwise a
 * NullPointerException names the first missing id.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribetix.parallelcalendar.view.CommonShapeTextView;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

public final class EditInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final CommonShapeTextView shapeButton;

  @NonNull
  public final TextView hintView;

  public EditInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEdit,
      @NonNull CommonShapeTextView shapeButton, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.shapeButton = shapeButton;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so the inflated root takes no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root bind expects;
    // attachToParent adds it to the parent afterward.
    View root = inflater.inflate(LayoutIds.editInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.inputEdit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = ViewIds.shapeButton;
      CommonShapeTextView shapeButton = rootView.findViewById(id);
      if (shapeButton == null) {
        break missingId;
      }

      // The hint text is found through ViewIds.bottomText, the same id the other bindings use for
      // their subtitle, helper or footer text.
      id = ViewIds.bottomText;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      return new EditInputBinding((ConstraintLayout) rootView, inputEdit, shapeButton, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
