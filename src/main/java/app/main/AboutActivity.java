/*
 * Shows a legal-info style screen, reached through an ARouter route, whose about text view is
 * filled with the app's version name. Views are found by id once and kept in a per-activity map,
 * so later lookups skip findViewById.
 */
package app.main;

import sdk.common.base.AppContextHolder;

import app.tabs.ui.ViewIds;
import com.app.main.ui.settings.LegalInfoActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/DC0QCCQwa/AboutActivity")
public final class AboutActivity extends LegalInfoActivity {
    /**
     * Holds only ids that resolved to a view. A missed id is not stored, so it is searched again
     * on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = (TextView) findCachedView(ViewIds.viewAboutText);
        if (textView != null) {
            textView.setText(AppContextHolder.getVersionName());
        }
    }
}
