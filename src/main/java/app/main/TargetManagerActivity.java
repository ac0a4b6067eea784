/*
 * Shows a ConfigFragment inside the layoutMenu layout with the action bar title hidden, and closes
 * the whole activity on back.
 */
package app.main;

import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import ui.config.ConfigFragment;
import app.core.main.ui.activity.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

@Route(path = "/DC0QCCQwt/TargetManagerActivity")
public final class TargetManagerActivity extends BaseActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findCachedView(int position) {
        Map map = viewCache;
        View view = (View) map.get(Integer.valueOf(position));
        if (view == null) {
            view = findViewById(position);
            if (view != null) {
                map.put(Integer.valueOf(position), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Finishing directly skips the fragment back stack. The ConfigFragment entry added in onCreate
     * is therefore never popped by the back key, and back always leaves the screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutMenu);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The transaction runs only when the viewBack container exists in the layout; otherwise
        // the screen stays without the fragment.
        FrameLayout frameLayout = (FrameLayout) findCachedView(ViewIds.viewBack);
        if (frameLayout != null) {
            // The entry is tagged on the back stack with the fragment's simple class name. State
            // loss is allowed so the commit does not fail after state has been saved.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            ViewIds.viewBack,
                            new ConfigFragment()
                    )
                    .addToBackStack(Reflection.getOrCreateKotlinClass(ConfigFragment.class).getSimpleName())
                    .commitAllowingStateLoss();
        }
    }
}
