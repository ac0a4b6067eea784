/*
 * Extends SettingsFragment with tool entries. onViewCreated first runs the inherited wiring, then
 * hooks up a route button, opens the constellation and calculator activities, and switches
 * MainActivity's tab pager to page 1 or 2. For some install channels it also hides two views.
 * Because findCachedViewById and clearViewCache are overridden, the inherited wiring and teardown
 * both work on toolsViewCache.
 */
package com.app.main.ui.settings;

import kotlin.text.StringsKt;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.StringTable;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;

import sdk.common.base.AppContextHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pribetix.parallelcalendar.ui.ConstellationActivity;
import com.pribetix.parallelcalendar.ui.DataCalculatorActivity;
import com.pribetix.parallelcalendar.ui.MainActivity;
import com.pribetix.parallelcalendar.view.CommonShapeTextView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ToolsFragment extends SettingsFragment {
    /** Views already looked up, keyed by id. */
    public Map<Integer, View> toolsViewCache = new LinkedHashMap<>();

    public ToolsFragment() {
        super();
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached when the click
     * arrives.
     */
    public static final void onConstellationClicked(ToolsFragment fragment, View view) {
        ConstellationActivity.Companion companion = ConstellationActivity.Companion;
        Context context = fragment.requireContext();
        fragment.startActivity(companion.newIntent(context));
    }

    public static final void onMoreClicked(View view) {
        ARouter.getInstance().build(StringTable.decode("")).navigation();
    }

    /**
     * The host must be MainActivity, or the cast throws ClassCastException. A null tabPager is
     * skipped. Index 1 is the pager's second page, counting from zero.
     */
    public static final void onTabOneClicked(ToolsFragment fragment, View view) {
        ViewPager pager = ((MainActivity) fragment.getActivity()).getBinding().tabPager;
        if (pager != null) {
            pager.setCurrentItem(1);
        }
    }

    /**
     * Same as onTabOneClicked but selects index 2, the third page.
     */
    public static final void onTabTwoClicked(ToolsFragment fragment, View view) {
        ViewPager pager = ((MainActivity) fragment.getActivity()).getBinding().tabPager;
        if (pager != null) {
            pager.setCurrentItem(2);
        }
    }

    /**
     * Builds the calculator intent from the attached activity, then starts it from this fragment.
     */
    public static final void onCalculatorClicked(ToolsFragment fragment, View view) {
        fragment.startActivity(DataCalculatorActivity.factory.newIntent(fragment.requireAttachedActivity()));
    }

    /**
     * Returns the same layout as SettingsFragment, so the inherited onViewCreated finds its rows
     * in this view too.
     */
    @Override
    public int getLayoutId() {
        return LayoutIds.settings_fragment;
    }

    /**
     * Same lookup rules as the base method, but backed by toolsViewCache. Because this overrides
     * the base method, SettingsFragment.onViewCreated also fills this map.
     */
    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> map = toolsViewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        toolsViewCache.clear();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView already calls clearViewCache, which dispatches to this override, so
        // this call finds the map already empty.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs the inherited privacy, agreement, reset, toggle, about and version wiring first.
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout moreLayout = (RelativeLayout) findCachedViewById(ViewIds.viewCheck);
        if (moreLayout != null) {
            moreLayout.setOnClickListener(ToolsFragment::onMoreClicked);
        }
        // Some channels hide the optional entry and its divider
        String channel = AppContextHolder.getChannel();
        // The match is case-sensitive and hits the decoded text anywhere in the channel name. GONE
        // also frees the views' layout space.
        if (StringsKt.contains(channel, StringTable.decode(""), false)) {
            View optionalEntry = (RelativeLayout) findCachedViewById(ViewIds.viewOptionalEntry);
            if (optionalEntry != null) {
                optionalEntry.setVisibility(View.GONE);
            }
            View drawer = findCachedViewById(ViewIds.viewDrawer);
            if (drawer != null) {
                drawer.setVisibility(View.GONE);
            }
        }
        String channel1 = AppContextHolder.getChannel();
        // Same hiding step, tested against the decoded text of this second string-table call.
        if (StringsKt.contains(channel1, StringTable.decode(""), false)) {
            View optionalEntry = (RelativeLayout) findCachedViewById(ViewIds.viewOptionalEntry);
            if (optionalEntry != null) {
                optionalEntry.setVisibility(View.GONE);
            }
            View drawer = findCachedViewById(ViewIds.viewDrawer);
            if (drawer != null) {
                drawer.setVisibility(View.GONE);
            }
        }
        // Each tool entry is null-checked, so a layout without that id leaves the entry without a
        // click action.
        TextView tabOneView = (CommonShapeTextView) findCachedViewById(ViewIds.viewBottomNav);
        if (tabOneView != null) {
            tabOneView.setOnClickListener(clicked -> onTabOneClicked(this, clicked));
        }
        TextView calculatorView = (CommonShapeTextView) findCachedViewById(ViewIds.viewNotice);
        if (calculatorView != null) {
            calculatorView.setOnClickListener(clicked -> onCalculatorClicked(this, clicked));
        }
        TextView constellationView = (CommonShapeTextView) findCachedViewById(ViewIds.viewTitleBar);
        if (constellationView != null) {
            constellationView.setOnClickListener(clicked -> onConstellationClicked(this, clicked));
        }
        TextView tabTwoView = (CommonShapeTextView) findCachedViewById(ViewIds.viewTabTwo);
        if (tabTwoView != null) {
            tabTwoView.setOnClickListener(clicked -> onTabTwoClicked(this, clicked));
        }
    }
}
