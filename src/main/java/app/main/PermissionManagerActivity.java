/*
 * Keeps the parent HomeActivity behaviour and adds only a per-activity cache behind
 * findCachedView.
 */
package app.main;

import app.stepcount.permission.HomeActivity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/DC0QCCQwp/PermissionManagerActivity")
public final class PermissionManagerActivity extends HomeActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * A hit returns the stored view. A miss calls findViewById and stores only a non-null result,
     * so an absent id costs a fresh lookup each time.
     */
    @Override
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
}
