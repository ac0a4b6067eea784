/*
 * Binds the tab layout, a radio group of tab buttons together with a ViewPager, without requiring
 * any child to be present. Unlike stricter bindings, bind does no null checks: each lookup result,
 * found or not, goes straight to the constructor. The Nullable fields may therefore hold null, and
 * callers test them before use.
 */
package app.calendar.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.calendar.res.ids.LayoutIds;
import app.calendar.res.ids.ViewIds;

public final class ViewPagerTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @Nullable
    public final ViewPager tabPager;

    @Nullable
    public final RadioGroup tabGroup;

    @Nullable
    public final RadioButton firstTab;

    public ViewPagerTabsBinding(@NonNull ConstraintLayout root, @Nullable RadioGroup tabGroup,
            @Nullable RadioButton firstTab, @Nullable RadioButton secondTab, @Nullable RadioButton thirdTab,
            @Nullable RadioButton fourthTab, @Nullable ViewPager tabPager) {
        this.root = root;
        this.tabGroup = tabGroup;
        this.firstTab = firstTab;
        this.tabPager = tabPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any container; the caller attaches getRoot() where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params, while attachment stays under
        // the caller's control through attachToParent.
        View root = inflater.inflate(LayoutIds.viewPagerTabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerTabsBinding bind(@NonNull View rootView) {
        // No branch or error path follows these lookups, so a layout variant without the tab group
        // or pager still binds and leaves the matching field null.
        RadioGroup tabGroup = rootView.findViewById(ViewIds.tabGroup);
        RadioButton firstTab = rootView.findViewById(ViewIds.firstTab);
        RadioButton secondTab = rootView.findViewById(ViewIds.secondTab);
        RadioButton thirdTab = rootView.findViewById(ViewIds.thirdTab);
        RadioButton fourthTab = rootView.findViewById(ViewIds.fourthTab);
        ViewPager tabPager = rootView.findViewById(ViewIds.tabPager);
        // The cast is the only step that can fail here: a root that is not a ConstraintLayout
        // raises ClassCastException.
        return new ViewPagerTabsBinding((ConstraintLayout)rootView, tabGroup, firstTab, secondTab, thirdTab, fourthTab, tabPager);
    }
}
