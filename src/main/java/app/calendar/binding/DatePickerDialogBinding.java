/*
 * Wraps the inflated date-picker dialog layout and exposes its child views as typed final fields.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing view
 * to bind. Both paths end in bind, which looks up each required child by ID and builds the binding
 * only when every lookup succeeds. A missing child makes bind throw rather than construct an
 * instance, so a binding returned by bind never holds a null field.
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

import top.leefeng.datepicker.DatePickerView;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

public final class DatePickerDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final EditText startInput;

    @NonNull
    public final EditText endInput;

    @NonNull
    public final DatePickerView datePicker;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ConstraintLayout inputPanel;

    @NonNull
    public final TextView unitText;

    /**
     * Keeps the views that bind already located in the final fields. No lookup or null check
     * happens here, so code that calls the constructor directly has to supply non-null views from
     * one inflated layout itself.
     */
    public DatePickerDialogBinding(@NonNull ConstraintLayout root, @NonNull DatePickerView datePicker,
            @NonNull View separator, @NonNull EditText startInput, @NonNull EditText endInput,
            @NonNull ConstraintLayout inputPanel, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView okText, @NonNull TextView cancelText, @NonNull TextView hintText,
            @NonNull TextView unitText) {
        this.root = root;
        this.datePicker = datePicker;
        this.startInput = startInput;
        this.endInput = endInput;
        this.inputPanel = inputPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.okText = okText;
        this.cancelText = cancelText;
        this.hintText = hintText;
        this.unitText = unitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere; the caller places getRoot() in a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent still goes to the inflater so it can build layout params that match that
        // container, while false stops the inflater from attaching the view; attachment, when
        // asked for, happens explicitly on the next lines.
        View root = inflater.inflate(LayoutIds.datePickerDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID of the
        // view that was not found. For example, if the end input is absent, id equals
        // ViewIds.endInput when the chain falls through to the error below.
        int id = ViewIds.datePicker;
        DatePickerView datePicker = rootView.findViewById(id);
        if (datePicker != null) {
            id = ViewIds.headerArea;
            View separator = rootView.findViewById(id);
            if (separator != null) {
                id = ViewIds.startInput;
                EditText startInput = rootView.findViewById(id);
                if (startInput != null) {
                    id = ViewIds.endInput;
                    EditText endInput = rootView.findViewById(id);
                    if (endInput != null) {
                        id = ViewIds.inputPanel;
                        ConstraintLayout inputPanel = rootView.findViewById(id);
                        if (inputPanel != null) {
                            id = ViewIds.titleText;
                            TextView titleText = rootView.findViewById(id);
                            if (titleText != null) {
                                id = ViewIds.subtitleText;
                                TextView subtitleText = rootView.findViewById(id);
                                if (subtitleText != null) {
                                    id = ViewIds.okText;
                                    TextView okText = rootView.findViewById(id);
                                    if (okText != null) {
                                        id = ViewIds.cancelText;
                                        TextView cancelText = rootView.findViewById(id);
                                        if (cancelText != null) {
                                            id = ViewIds.hintText;
                                            TextView hintText = rootView.findViewById(id);
                                            if (hintText != null) {
                                                id = ViewIds.unitText;
                                                TextView unitText = rootView.findViewById(id);
                                                if (unitText != null) {
                                                    // The cast requires the layout root itself to be a
                                                    // ConstraintLayout; any other root type raises
                                                    // ClassCastException here, even when every child was
                                                    // found.
                                                    return new DatePickerDialogBinding((ConstraintLayout)rootView, datePicker, separator, startInput, endInput, inputPanel, titleText, subtitleText, okText, cancelText, hintText, unitText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the last tried ID
        // into its resource name, so the NullPointerException message reports which required view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
