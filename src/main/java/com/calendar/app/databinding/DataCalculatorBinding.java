/*
 * Inflates the date calculator layout and looks up each of its thirteen views by id once, in the
 * constructor. Callers then reach the views as final fields, and the root through getRoot. A
 * failed lookup throws at once, so a binding that was built never holds a null view.
 */
package com.calendar.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pandroid.rllccts.R;

import top.leefeng.datepicker.DatePickerView;

/**
 * View binding of the date calculator screen (layout cal_data_calculator): start, end and base date fields, the
 * days field, the two result texts and their buttons, and the date picker panel with its confirm and hide buttons.
 */
public final class DataCalculatorBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final TextView tvStartDate;
    @NonNull public final TextView tvEndDate;
    @NonNull public final TextView tvCalcDate;
    @NonNull public final EditText etDays;
    @NonNull public final TextView tvDiffResult;
    @NonNull public final TextView tvCalcResult;
    @NonNull public final View btnDiff;
    @NonNull public final View btnCalcAdd;
    @NonNull public final View btnClose;
    @NonNull public final View llDatePicker;
    @NonNull public final DatePickerView datePicker;
    @NonNull public final View btnConfirmPick;
    @NonNull public final View btnHidePicker;

    /**
     * Private, so only inflate builds a binding, after the layout view exists. Each lookup reads
     * only root, so their order does not matter.
     */
    private DataCalculatorBinding(@NonNull View root) {
        this.root = root;
        this.tvStartDate = find(root, R.id.tv_start_date);
        this.tvEndDate = find(root, R.id.tv_end_date);
        this.tvCalcDate = find(root, R.id.tv_calc_date);
        this.etDays = find(root, R.id.et_days);
        this.tvDiffResult = find(root, R.id.tv_diff_result);
        this.tvCalcResult = find(root, R.id.tv_calc_result);
        this.btnDiff = find(root, R.id.btn_diff);
        this.btnCalcAdd = find(root, R.id.btn_calc_add);
        this.btnClose = find(root, R.id.btn_close);
        this.llDatePicker = find(root, R.id.ll_date_picker);
        this.datePicker = find(root, R.id.date_picker);
        this.btnConfirmPick = find(root, R.id.btn_confirm_pick);
        this.btnHidePicker = find(root, R.id.btn_hide_picker);
    }

    /** Throws, naming the view, when the layout lacks a required one. */
    private static <T extends View> T find(View root, int id) {
        // T is fixed by the field being assigned. A view of another class under that id fails with
        // a ClassCastException at that assignment in the constructor, not here.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DataCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the layout root's layout_ attributes and attaches
        // nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The root is inflated unattached even when attaching is asked for. The parent still
        // shapes the root's layout params, but inflating attached would return the parent instead
        // of the layout's own root.
        View root = inflater.inflate(R.layout.cal_data_calculator, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws a NullPointerException.
            parent.addView(root);
        }
        return new DataCalculatorBinding(root);
    }
}
