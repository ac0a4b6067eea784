/*
 * Drives a two-tab bottom bar. Clicking one of two icon views marks tab 0 or 1 as chosen, selects
 * that tab in the TabLayout, and swaps icon drawables and text size and color between two text
 * views. Clicking the overlay view stores the chosen index in MmkvStore and passes it to the
 * tab-change callback. onViewCreated builds the tabs and then binds the clicks, so both run
 * against a view that exists. Every view lookup goes through findView's cache, which onDestroyView
 * empties so that a recreated view is looked up afresh.
 */
package app.ui.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.common.base.AppContextHolder;
import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;
import app.tabs.ui.DrawableIds;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import ui.fragment.LazyFragment;
import app.util.ToastDisplay;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabPickerFragment extends LazyFragment implements View.OnClickListener {

    // Track selected tab
    public int selectedTab = -1;

    /**
     * Holds only non-null views found under the current root view, keyed by their id, and is
     * emptied whenever the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Callback for tab changes
    public Function1<? super Integer, Unit> tabChangeListener;

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutBottomBar;
    }

    /**
     * Marks index 0 as chosen and restyles the bar for it. Each view step is skipped when findView
     * returns null, for example before the view exists, but selectedTab is still set. Here the
     * text box grows to 24dp and the thumb shrinks to 14dp, the reverse of selectSecondTab.
     */
    public final void selectFirstTab() {
        selectedTab = 0;
        TabLayout tabLayout = (TabLayout) findView(ViewIds.viewNavTitle);
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
        // Both icons get new drawables from the attached activity, mail and lock for the first
        // tab.
        ImageView statusBar = (ImageView) findView(ViewIds.viewStatusBar);
        if (statusBar != null) {
            statusBar.setImageDrawable(ContextCompat.getDrawable(requireAttachedActivity(), DrawableIds.drawableMail));
        }

        ImageView secondIcon = (ImageView) findView(ViewIds.viewSecondIcon);
        if (secondIcon != null) {
            secondIcon.setImageDrawable(ContextCompat.getDrawable(requireAttachedActivity(), DrawableIds.drawableLock));
        }

        TextView textBox = (TextView) findView(ViewIds.viewTextBox);
        if (textBox != null) {
            textBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0F);
        }
        // The text box is looked up a second time for its color. The cache returns the same view,
        // so size and color both land on it. The color is a StringTable string parsed by
        // Color.parseColor.
        TextView textBoxColor = (TextView) findView(ViewIds.viewTextBox);
        if (textBoxColor != null) {
            textBoxColor.setTextColor(Color.parseColor(StringTable.get("")));
        }

        TextView thumb = (TextView) findView(ViewIds.viewThumb);
        if (thumb != null) {
            thumb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        }
        TextView thumbColor = (TextView) findView(ViewIds.viewThumb);
        if (thumbColor != null) {
            thumbColor.setTextColor(Color.parseColor(StringTable.get("")));
        }
    }

    /**
     * Same steps as selectFirstTab, but with index 1, the user and folder icons, and the sizes
     * swapped: text box 14dp, thumb 24dp.
     */
    public final void selectSecondTab() {
        selectedTab = 1;
        TabLayout tabLayout = (TabLayout) findView(ViewIds.viewNavTitle);
        if (tabLayout != null) {
            TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }

        ImageView statusBar = (ImageView) findView(ViewIds.viewStatusBar);
        if (statusBar != null) {
            statusBar.setImageDrawable(ContextCompat.getDrawable(requireAttachedActivity(), DrawableIds.drawableUser));
        }

        ImageView secondIcon = (ImageView) findView(ViewIds.viewSecondIcon);
        if (secondIcon != null) {
            secondIcon.setImageDrawable(ContextCompat.getDrawable(requireAttachedActivity(), DrawableIds.drawableFolder));
        }

        TextView textBox = (TextView) findView(ViewIds.viewTextBox);
        if (textBox != null) {
            textBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        }
        TextView textBoxColor = (TextView) findView(ViewIds.viewTextBox);
        if (textBoxColor != null) {
            textBoxColor.setTextColor(Color.parseColor(StringTable.get("")));
        }

        TextView thumb = (TextView) findView(ViewIds.viewThumb);
        if (thumb != null) {
            thumb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0F);
        }
        TextView thumbColor = (TextView) findView(ViewIds.viewThumb);
        if (thumbColor != null) {
            thumbColor.setTextColor(Color.parseColor(StringTable.get("")));
        }
    }

    // Looks the view up once and caches it by id
    public View findView(int id) {
        // On a miss the view is searched under getView(), and only a non-null result is cached. A
        // lookup made before the view exists, or for an id not in it, returns null and is tried
        // again on the next call.
        Map<Integer, View> cache = viewCache;
        View found = cache.get(id);
        if (found == null) {
            View root = getView();
            if (root != null) {
                found = root.findViewById(id);
                if (found != null) {
                    cache.put(id, found);
                    return found;
                }
            }
            found = null;
        }
        return found;
    }

    @Override
    public void clearViewCache() {
        // Dropping the cached views after the view is destroyed keeps findView from handing old
        // instances to a later view.
        viewCache.clear();
    }

    public final void setTabChangeListener(Function1<? super Integer, Unit> listener) {
        tabChangeListener = listener;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {}

    /**
     * Both icons and the overlay share this fragment as their click listener, and onClick tells
     * them apart by view id.
     */
    public final void bindClickListeners() {
        ImageView statusBar = (ImageView) findView(ViewIds.viewStatusBar);
        if (statusBar != null) {
            statusBar.setOnClickListener(this);
        }
        ImageView secondIcon = (ImageView) findView(ViewIds.viewSecondIcon);
        if (secondIcon != null) {
            secondIcon.setOnClickListener(this);
        }
        TextView overlay = (TextView) findView(ViewIds.viewOverlay);
        if (overlay != null) {
            overlay.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == ViewIds.viewStatusBar) {
            selectFirstTab();
        } else if (id != null && id == ViewIds.viewSecondIcon) {
            selectSecondTab();
        } else if (id != null && id == ViewIds.viewOverlay) {
            // -1 means no icon has been clicked yet. In that case a toast message is shown and
            // nothing is stored or reported.
            if (selectedTab == -1) {
                Context context = AppContextHolder.getContext();
                ToastDisplay.showMessage(context, StringTable.get(""), 0);
                return;
            }

            // The chosen index, 0 or 1, is saved before the callback runs, so a listener that
            // reads the store sees the new value.
            MmkvStore.companion.putInt(
                StringTable.get(""),
                selectedTab
            );

            // With no listener set, the index is still saved.
            Function1<? super Integer, Unit> listener = tabChangeListener;
            if (listener != null) {
                listener.invoke(selectedTab);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the cache is emptied once the old view is torn down.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs must exist before any click can call getTabAt(0) or getTabAt(1).
        setupTabs();
        bindClickListeners();
    }

    // Create tabs
    public final void setupTabs() {
        TabLayout tabLayout = (TabLayout) findView(ViewIds.viewNavTitle);

        if (tabLayout != null) {
            // The two tabs go in at positions 0 and 1. These match the indexes that selectFirstTab
            // and selectSecondTab select and that selectedTab stores.
            tabLayout.addTab(tabLayout.newTab(), 0);
            tabLayout.addTab(tabLayout.newTab(), 1);
        }

        // Listen for tab selection
        TabLayout listenedLayout = (TabLayout) findView(ViewIds.viewNavTitle);
        if (listenedLayout != null) {
            // The registered callbacks have empty bodies, so touching the TabLayout itself does
            // not change selectedTab. Only the icon clicks do.
            listenedLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                }
            );
        }
    }
}
