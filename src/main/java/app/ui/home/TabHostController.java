/*
 * Links a ViewPager to a radio-button tab bar: checking one of four tab buttons turns the pager to
 * the matching page. Page changes go to a TabPageChangeListener that holds the same radio group.
 * setPagerAdapter does all of this wiring, while the constructor only stores the binding.
 */
package app.ui.home;

import kotlin.jvm.internal.Intrinsics;

import app.calendar.res.ids.ViewIds;
import app.calendar.binding.ViewPagerTabsBinding;
import app.calendar.almanac.adapter.MainPagerAdapter;
import app.calendar.ui.util.TabPageChangeListener;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

public abstract class TabHostController {
    public final ViewPagerTabsBinding binding;

    /**
     * The activity is null-checked but not stored.
     */
    public TabHostController(Activity activity, ViewPagerTabsBinding viewPagerTabsBinding) {
        Intrinsics.checkNotNullParameter(activity, "host");
        Intrinsics.checkNotNullParameter(viewPagerTabsBinding, "binding");
        this.binding = viewPagerTabsBinding;
    }

    public final void setPagerAdapter(MainPagerAdapter tabPagerAdapter) {
        Intrinsics.checkNotNullParameter(tabPagerAdapter, "adapter");
        ViewPager viewPager = this.binding.tabPager;
        if (viewPager != null) {
            viewPager.setAdapter(tabPagerAdapter);
        }
        ViewPager viewPager2 = this.binding.tabPager;
        if (viewPager2 != null) {
            // An offscreen limit equal to the page count keeps every page alive while switching;
            // with four pages, all four stay created whichever one is shown.
            viewPager2.setOffscreenPageLimit(tabPagerAdapter.getCount());
        }
        // The array index is the page number: the button id at index n selects page n.
        final Integer[] buttonTabs = {Integer.valueOf(ViewIds.firstTab), Integer.valueOf(ViewIds.secondTab), Integer.valueOf(ViewIds.thirdTab), Integer.valueOf(ViewIds.fourthTab)};
        RadioGroup radioGroup = this.binding.tabGroup;
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(RadioGroup group, int checkedId) {
                    TabHostController.onTabChecked(buttonTabs, TabHostController.this, group, checkedId);
                }
            });
        }
        ViewPager viewPager3 = this.binding.tabPager;
        if (viewPager3 != null) {
            viewPager3.addOnPageChangeListener(new TabPageChangeListener(this.binding.tabGroup));
        }
        // Checking the first tab last fires the group listener set just above, which turns the
        // pager to page 0. If this ran before the listener was set, the pager would not move. If
        // firstTab is already checked, no change event fires at all.
        RadioButton radioButton = this.binding.firstTab;
        if (radioButton != null) {
            radioButton.setChecked(true);
        }
    }

    /** 根据选中的按钮切换到对应页面 */
    public static final void onTabChecked(Integer[] buttonTabs, TabHostController controller, RadioGroup group, int i) {
        Intrinsics.checkNotNullParameter(buttonTabs, "$buttonTabs");
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // Ids other than the four tab ids leave the page unchanged, and a missing pager ends the
        // call. For example, a checkedId equal to ViewIds.thirdTab selects page 2.
        if (i == buttonTabs[0].intValue()) {
            ViewPager viewPager = controller.binding.tabPager;
            if (viewPager == null) {
                return;
            }
            viewPager.setCurrentItem(0);
        } else if (i == buttonTabs[1].intValue()) {
            ViewPager viewPager2 = controller.binding.tabPager;
            if (viewPager2 == null) {
                return;
            }
            viewPager2.setCurrentItem(1);
        } else if (i == buttonTabs[2].intValue()) {
            ViewPager viewPager3 = controller.binding.tabPager;
            if (viewPager3 == null) {
                return;
            }
            viewPager3.setCurrentItem(2);
        } else if (i != buttonTabs[3].intValue()) {
        } else {
            ViewPager viewPager4 = controller.binding.tabPager;
            if (viewPager4 == null) {
                return;
            }
            viewPager4.setCurrentItem(3);
        }
    }
}
