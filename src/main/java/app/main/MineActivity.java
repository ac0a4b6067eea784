/*
 * Hosts a ToolsFragment inside the layoutHeader layout and wires an image view as a back button.
 * setContentView must run before findCachedView is used, because a miss before then returns null
 * and is not remembered.
 */
package app.main;

import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import com.app.main.ui.settings.ToolsFragment;
import app.core.main.ui.activity.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/DC0QCCQwm/MineActivity")
public final class MineActivity extends BaseActivity {

    /**
     * Static bridge used by the click listener; it only delegates to the normal back handling.
     */
    public static final void onBackClicked(MineActivity activity, View view) {
        activity.onBackPressed();
    }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutHeader);
        // Replace puts a new ToolsFragment into viewLabel on every onCreate, including after
        // recreation. Allowing state loss lets the commit go through even after state has been
        // saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        ViewIds.viewLabel,
                        new ToolsFragment()
                ).commitAllowingStateLoss();
        ImageView imageView = (ImageView) findCachedView(ViewIds.viewTabStrip);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onBackClicked(MineActivity.this, view);
                }
            });
        }
    }
}
