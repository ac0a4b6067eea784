/*
 * Binds the shape-button layout: a toolbar, content, left, right and footer panels, and four
 * CommonShapeTextView buttons, each exposed as a NonNull field. Control goes from inflate to bind,
 * which checks ten child views in order before it calls the constructor. The first absent view
 * stops the chain and is reported by its resource name. The constructor copies its arguments into
 * the fields without checking them again.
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
import androidx.viewbinding.ViewBinding;

import com.pribetix.parallelcalendar.view.CommonShapeTextView;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

public final class ShapeButtonsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonShapeTextView applyButton;

    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final CommonShapeTextView confirmButton;

    @NonNull
    public final ConstraintLayout footerPanel;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ConstraintLayout leftPanel;

    @NonNull
    public final ConstraintLayout rightPanel;

    @NonNull
    public final CommonShapeTextView cancelButton;

    @NonNull
    public final CommonShapeTextView resetButton;

    /**
     * Expects views already found and null-checked by bind; calling it directly skips those
     * checks.
     */
    public ShapeButtonsLayoutBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout toolbar,
            @NonNull ConstraintLayout contentPanel, @NonNull ConstraintLayout leftPanel,
            @NonNull ConstraintLayout rightPanel, @NonNull ConstraintLayout footerPanel,
            @NonNull CommonShapeTextView confirmButton, @NonNull CommonShapeTextView cancelButton,
            @NonNull CommonShapeTextView resetButton, @NonNull CommonShapeTextView applyButton,
            @NonNull TextView unitText) {
        this.root = root;
        this.toolbar = toolbar;
        this.contentPanel = contentPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerPanel = footerPanel;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.resetButton = resetButton;
        this.applyButton = applyButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so it can create fitting layout params; false
        // keeps the inflater from attaching, and addView below attaches when asked.
        View root = inflater.inflate(LayoutIds.shapeButtonsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeButtonsLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. If, say, the left panel is missing, the chain stops at
        // that check with id equal to ViewIds.leftPanel, and the error below names it.
        int id = ViewIds.toolbar;
        LinearLayout toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = ViewIds.contentPanel;
            ConstraintLayout contentPanel = rootView.findViewById(id);
            if (contentPanel != null) {
                id = ViewIds.leftPanel;
                ConstraintLayout leftPanel = rootView.findViewById(id);
                if (leftPanel != null) {
                    id = ViewIds.rightPanel;
                    ConstraintLayout rightPanel = rootView.findViewById(id);
                    if (rightPanel != null) {
                        id = ViewIds.footerPanel;
                        ConstraintLayout footerPanel = rootView.findViewById(id);
                        if (footerPanel != null) {
                            // The confirm button is found under ViewIds.mainLabel. A view with
                            // that ID must exist and must be a CommonShapeTextView, because the
                            // assignment casts the result and any other type raises
                            // ClassCastException.
                            id = ViewIds.mainLabel;
                            CommonShapeTextView confirmButton = rootView.findViewById(id);
                            if (confirmButton != null) {
                                id = ViewIds.cancelButton;
                                CommonShapeTextView cancelButton = rootView.findViewById(id);
                                if (cancelButton != null) {
                                    id = ViewIds.resetButton;
                                    CommonShapeTextView resetButton = rootView.findViewById(id);
                                    if (resetButton != null) {
                                        id = ViewIds.applyButton;
                                        CommonShapeTextView applyButton = rootView.findViewById(id);
                                        if (applyButton != null) {
                                            // A missing buttonsUnitText view also stops binding,
                                            // so the layout has to contain it for bind to succeed.
                                            id = ViewIds.buttonsUnitText;
                                            TextView unitText = rootView.findViewById(id);
                                            if (unitText != null) {
                                                // Reached only after all ten lookups returned views;
                                                // the root cast additionally requires the layout's
                                                // top element to be a ConstraintLayout.
                                                return new ShapeButtonsLayoutBinding((ConstraintLayout)rootView, toolbar, contentPanel, leftPanel, rightPanel, footerPanel, confirmButton, cancelButton, resetButton, applyButton, unitText);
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
        // getResourceName converts the ID from the failed check into a readable name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
