/*
 * Adds a deferred refresh to BaseFragment: markPendingRefresh sets a flag, and the next onVisible
 * consumes it by posting showAndLayout on the root view 100 ms later. showAndLayout acts only if
 * the root view exists and the fragment is still marked visible, then makes it VISIBLE and
 * requests a layout.
 */
package ui.fragment;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LazyFragment extends BaseFragment {
    public Map<Integer, View> lazyViewCache = new LinkedHashMap<>();

    public boolean pendingRefresh;

    public static final void showAndLayout(LazyFragment lazyFragment) {
        Intrinsics.checkNotNullParameter(lazyFragment, StringTable.decode("NyxeFmd0"));
        if (lazyFragment.getRootView() == null) {
            return;
        }
        if (lazyFragment.getUserVisibleHint()) {
            View rootView = lazyFragment.getRootView();
            Intrinsics.checkNotNull(rootView);
            rootView.setVisibility(View.VISIBLE);
            View rootView2 = lazyFragment.getRootView();
            Intrinsics.checkNotNull(rootView2);
            rootView2.requestLayout();
        }
    }

    public void markPendingRefresh() {
        this.pendingRefresh = true;
    }

    /**
     * Overrides the base clearing, so BaseFragment.onDestroyView clears only lazyViewCache through
     * this method.
     */
    @Override
    public void clearViewCache() {
        this.lazyViewCache.clear();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        refreshIfPending();
    }

    public final void refreshIfPending() {
        // Without a root view the flag stays set, so the refresh waits for a later visible call.
        if (pendingRefresh && getRootView() != null) {
            this.pendingRefresh = false;
            View rootView = getRootView();
            Intrinsics.checkNotNull(rootView);
            rootView.postDelayed(() -> {
                LazyFragment.showAndLayout(this);
            }, 100L);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
