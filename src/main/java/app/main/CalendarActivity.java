/*
 * Routed activity that only inflates one fixed layout when created and adds no behaviour of its
 * own beyond what BaseActivity provides.
 */
package app.main;

import app.core.main.ui.activity.BaseActivity;
import app.tabs.ui.LayoutIds;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;

@Route(path = "/DC0QCCQwc/CalendarActivity")
public final class CalendarActivity extends BaseActivity {

    public CalendarActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutTabItem);
    }
}
