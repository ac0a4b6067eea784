/*
 * Opens the two tools from MainActivity's fourth tab and uses them through their date pickers,
 * edit fields and buttons. openTool stores the MainActivity in a field and returns the intent of
 * the activity the tapped button started; each test then builds that activity from the intent and
 * drives it with pick and text. The zodiac screen covers star sign, Chinese zodiac by year and by
 * age; the calculator covers days between dates and date plus days, including inputs that are too
 * large.
 */
package com.pribetix.parallelcalendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calendar.res.ids.ViewIds;
import com.pandroid.rllccts.R;

/** The tools page: the zodiac lookup and the date calculator, opened from the fourth tab and used tap by tap; its 黄历 button. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Set by openTool, so it is null until openTool has run.
     */
    private MainActivity main;

    /**
     * Returns null if the tap started nothing, and the caller's getComponent would then fail.
     */
    private Intent openTool(int button) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.fourthTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(button).performClick());
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the picker with a tap on field, picks y-m-d, confirms with a tap on confirm. */
    private static void pick(Activity screen, int field, int confirm, int pickerId, int y, int m, int d) {
        assertTrue(screen.findViewById(field).performClick());
        View picker = screen.findViewById(pickerId);
        // Each picker value is found through a tag such as "year:1990", so every tap fails its
        // assertion if that value's cell is missing.
        assertTrue(picker.findViewWithTag("year:" + y).performClick());
        assertTrue(picker.findViewWithTag("month:" + m).performClick());
        assertTrue(picker.findViewWithTag("day:" + d).performClick());
        assertTrue(screen.findViewById(confirm).performClick());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void zodiacLookup() {
        Intent intent = openTool(app.tabs.ui.ViewIds.viewTitleBar);
        assertEquals(ConstellationActivity.class.getName(), intent.getComponent().getClassName());
        // This button on the tools page sends the pager to page index 1.
        assertTrue(main.findViewById(app.tabs.ui.ViewIds.viewBottomNav).performClick());
        assertEquals(1, main.getBinding().tabPager.getCurrentItem());
        ConstellationActivity screen = Robolectric.buildActivity(ConstellationActivity.class, intent).setup().get();
        // the picker confirmed before a day is picked: the field keeps its date
        String today = text(screen, ViewIds.timeView);
        assertTrue(screen.findViewById(ViewIds.timeView).performClick());
        assertTrue(screen.findViewById(ViewIds.dateView).performClick());
        assertEquals(today, text(screen, ViewIds.timeView));

        pick(screen, ViewIds.titleText, ViewIds.dateView, ViewIds.datePicker, 1990, 3, 25);
        // The picked date is shown as year-month-day without zero padding.
        assertEquals("1990-3-25", text(screen, ViewIds.titleText));
        assertTrue(screen.findViewById(ViewIds.secondShapeText).performClick());
        // 25 March falls in the Aries range, so the star sign is 白羊座.
        assertEquals("白羊座", text(screen, ViewIds.footerView));

        pick(screen, ViewIds.timeView, ViewIds.dateView, ViewIds.datePicker, 2024, 6, 1);
        assertTrue(screen.findViewById(ViewIds.thirdShapeText).performClick());
        // 2024 is a dragon year, so 龙 is expected for 1 June 2024.
        assertEquals("龙", text(screen, ViewIds.remarkView));

        ((EditText) screen.findViewById(ViewIds.editText)).setText("12");
        assertTrue(screen.findViewById(ViewIds.firstShapeText).performClick());
        String[] animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
        // 1900 was a rat year, so (birth year − 1900) % 12 indexes the table; in 2025, an age of
        // 12 gives 2013, (2013 − 1900) % 12 = 113 % 12 = 5, which is 蛇.
        assertEquals(animals[(LocalDate.now().getYear() - 12 - 1900) % 12], text(screen, ViewIds.labelView));
        // an age too long for a number leaves the answer as it was
        ((EditText) screen.findViewById(ViewIds.editText)).setText("99999999999");
        // 99999999999 is larger than Integer.MAX_VALUE (2,147,483,647).
        assertTrue(screen.findViewById(ViewIds.firstShapeText).performClick());
        assertEquals(animals[(LocalDate.now().getYear() - 12 - 1900) % 12], text(screen, ViewIds.labelView));
    }

    @Test
    public void daysBetweenAndDatePlusDays() {
        Intent intent = openTool(app.tabs.ui.ViewIds.viewNotice);
        assertEquals(DataCalculatorActivity.class.getName(), intent.getComponent().getClassName());
        DataCalculatorActivity screen = Robolectric.buildActivity(DataCalculatorActivity.class, intent).setup().get();

        pick(screen, R.id.tv_start_date, R.id.btn_confirm_pick, R.id.date_picker, 2024, 3, 1);
        pick(screen, R.id.tv_end_date, R.id.btn_confirm_pick, R.id.date_picker, 2024, 3, 10);
        assertTrue(screen.findViewById(R.id.btn_diff).performClick());
        // 1 March to 10 March 2024 is 10 − 1 = 9 days.
        assertEquals("相差9天", text(screen, R.id.tv_diff_result));

        pick(screen, R.id.tv_calc_date, R.id.btn_confirm_pick, R.id.date_picker, 2024, 1, 30);
        ((EditText) screen.findViewById(R.id.et_days)).setText("5");
        assertTrue(screen.findViewById(R.id.btn_calc_add).performClick());
        // January has 31 days, so 30 January plus 5 days runs 31 Jan, 1, 2, 3, 4 Feb and lands on
        // 4 February 2024, a Sunday.
        assertEquals("2024-02-04 星期日", text(screen, R.id.tv_calc_result));

        ((EditText) screen.findViewById(R.id.et_days)).setText("3000000000");
        assertTrue(screen.findViewById(R.id.btn_calc_add).performClick());
        assertEquals("2024-02-04 星期日", text(screen, R.id.tv_calc_result));
    }
}
