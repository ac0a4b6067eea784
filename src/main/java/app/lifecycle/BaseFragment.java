/*
 * Gives LazyFragment the LAYOUT_MAIN layout, does no view setup and empties its view map when the
 * view is destroyed.
 */
package app.lifecycle;

import ui.fragment.LazyFragment;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BaseFragment extends LazyFragment {


    @Override
    public void initViews(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass teardown so the map holds no views from the destroyed
        // hierarchy.
        clearViewCache();
    }

    @Override
    public int getLayoutId() {
        return ViewIds.LAYOUT_MAIN;
    }

    public Map<Integer, View> views = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        views.clear();
    }
}
