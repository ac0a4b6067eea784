/*
 * Declares a lazily loaded fragment that inflates LayoutIds.layoutSettingsRow and does no view
 * setup of its own.
 */
package app.home.steps;

import ui.fragment.LazyFragment;
import app.tabs.ui.LayoutIds;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BaseViewFragment extends LazyFragment {


    public Map<Integer, View> viewCache7 = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutSettingsRow;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void clearViewCache() {

        viewCache7.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cached views are dropped together with the view hierarchy they
        // belong to.
        clearViewCache();
    }
}
