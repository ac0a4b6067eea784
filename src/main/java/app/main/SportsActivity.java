/*
 * Routed activity that only inflates a fixed layout when created and adds no behaviour of its own
 * beyond what BaseActivity provides.
 */
package app.main;

import app.core.main.ui.activity.BaseActivity;
import app.tabs.ui.LayoutIds;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

@Route(path = "/DC0QCCQwc/SportsActivity")
public final class SportsActivity extends BaseActivity {

    public SportsActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutDialogPlain);
    }
}
