/*
 * Exercises the calendar app's outer screens: the welcome screen hands off to MainActivity after
 * its delay, the bottom tabs move a four-page ViewPager, and the week page updates its title and
 * date label when a day is tapped. Robolectric's paused main looper is idled after each action so
 * posted work such as delayed starts and page changes runs before any assertion.
 */
package com.pribetix.parallelcalendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;

import android.widget.TextView;

import com.necer.calendar.WeekCalendar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import app.calendar.almanac.ui.RecordFragment;
import app.calendar.res.ids.ViewIds;

/** The calendar shell: the welcome screen opens the tab screen after a second; a tab tap turns the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarShellTest {

    @Test
    public void welcomeOpensTheTabsAndATabTapTurnsThePage() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Advances the main looper by one second so the welcome screen's delayed start of
        // MainActivity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());

        // Builds MainActivity from the intent the welcome screen produced, as a real launch would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.getBinding().tabPager;
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(ViewIds.thirdTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // Turning to page 2 must have created the RecordFragment, and its add button must be in
        // the view tree.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecordFragment));
        assertNotNull(main.findViewById(ViewIds.shapeText));
    }

    @Test
    public void weekAlmanacShowsTheTappedDay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.secondTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab maps to page index 1, where the week calendar and its title live.
        assertEquals(1, main.getBinding().tabPager.getCurrentItem());
        String title = ((TextView) main.findViewById(ViewIds.weekTitle)).getText().toString();
        // Only the fixed parts of the title are checked here, since the weekday and lunar date
        // depend on when the test runs.
        assertTrue(title, title.startsWith("星期") && title.contains("  农历"));

        // withDayOfWeek(1) gives the ISO Monday of the current week, so the tapped cell is always
        // on screen in the week view.
        LocalDate monday = LocalDate.now().withDayOfWeek(1);
        WeekCalendar week = main.findViewById(ViewIds.weekCalendar);
        assertTrue(week.findViewWithTag(monday).performClick());
        assertEquals(new SimpleDateFormat("MM月dd日").format(monday.toDate()),
                ((TextView) main.findViewById(ViewIds.rightLabelView)).getText().toString());
        // The expected lunar text is computed with the same CalendarUtil the screen uses, which
        // keeps the check independent of the test date.
        com.necer.entity.Lunar lunar = CalendarUtil.getCalendarDate(monday).lunar;
        assertEquals("星期一  农历" + lunar.lunarMonthStr + lunar.lunarDayStr,
                ((TextView) main.findViewById(ViewIds.weekTitle)).getText().toString());
        // 2024-02-10 was the first day of the lunar year
        assertEquals("正月初一", CalendarUtil.getCalendarDate(new LocalDate(2024, 2, 10)).lunar.lunarMonthStr
                + CalendarUtil.getCalendarDate(new LocalDate(2024, 2, 10)).lunar.lunarDayStr);
    }
}
