package app.calendar.ui.util;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the tab buttons in step with the pager: when page i is shown (by swiping), the i-th button of the group
 * is checked. A null group is ignored.
 */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final RadioGroup tabGroup;

    public TabPageChangeListener(RadioGroup tabGroup) {
        this.tabGroup = tabGroup;
    }

    @Override
    public void onPageSelected(int position) {
        if (tabGroup == null || position >= tabGroup.getChildCount()) {
            return;
        }
        View button = tabGroup.getChildAt(position);
        if (button.getId() != tabGroup.getCheckedRadioButtonId()) {
            tabGroup.check(button.getId());
        }
    }
}
