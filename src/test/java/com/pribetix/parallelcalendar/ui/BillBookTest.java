/*
 * Adds bills through the record tab's add sheet and checks how the list groups them by day.
 * addBill opens the sheet, fills summary and price, optionally opens the date panel, then saves
 * and lets the main looper run so the list updates. The test adds two bills for today and one for
 * another day of the month, then checks both the adapter's group items and the laid-out first row
 * with its day total.
 */
package com.pribetix.parallelcalendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.calendar.res.ids.ViewIds;
import app.data.bill.DailyBillGroup;

/**
 * Bill book: two bills on two days, added through the add sheet, are listed under their days with the day's total;
 * a day confirmed before one is picked keeps today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillBookTest {

    /**
     * pickDay has three modes: null leaves the date panel closed; "" opens the panel and confirms
     * without choosing a day; "day:N" taps that day's cell before confirming. The last two both
     * need the panel to become visible.
     */
    private static void addBill(MainActivity main, String summary, String price, String pickDay) {
        assertTrue(main.findViewById(ViewIds.shapeText).performClick());
        // The add sheet is a dialog, so it is taken as the most recently shown dialog instead of
        // being looked up in the activity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(ViewIds.endInput)).setText(summary);
        ((EditText) sheet.findViewById(ViewIds.startInput)).setText(price);
        if (pickDay != null) {
            assertTrue(sheet.findViewById(ViewIds.unitText).performClick());
            assertEquals(View.VISIBLE, sheet.findViewById(ViewIds.inputPanel).getVisibility());
            if (!pickDay.isEmpty()) {
                assertTrue(sheet.findViewById(ViewIds.datePicker).findViewWithTag(pickDay).performClick());
            }
            assertTrue(sheet.findViewById(ViewIds.okText).performClick());
        }
        // This tap saves the bill; the looper idle that follows lets posted list updates run
        // before the caller inspects the adapter.
        assertTrue(sheet.findViewById(ViewIds.hintText).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoBillsOnTwoDaysAreListedUnderTheirDays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bill list lives on the third tab, which must be selected before the add button can
        // be found.
        main.findViewById(ViewIds.thirdTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate today = LocalDate.now();
        // Picks a different day of the current month: day 1, or day 2 when today is the 1st, so
        // the second group never matches today.
        int otherDay = today.getDayOfMonth() == 1 ? 2 : 1;

        addBill(main, "早餐", "12.5", null);
        addBill(main, "电影", "40", "day:" + otherDay);
        // The empty pickDay confirms the panel without a choice, so this bill should stay on today
        // and join breakfast in the same group.
        addBill(main, "午餐", "20", "");

        String todayLabel = new SimpleDateFormat("MM月dd日").format(new Date());
        // The other day's group label has no zero padding, for example 2024-3-1, while today's
        // label uses the MM月dd日 form.
        String otherLabel = today.getYear() + "-" + today.getMonthOfYear() + "-" + otherDay;
        RecyclerView list = main.findViewById(ViewIds.recyclerView);
        List<?> groups = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals(2, groups.size());
        DailyBillGroup first = (DailyBillGroup) groups.get(0);
        DailyBillGroup second = (DailyBillGroup) groups.get(1);
        assertEquals(todayLabel, first.time);
        assertEquals(2, first.content.size());
        assertEquals(otherLabel, second.time);
        assertEquals("电影", second.content.get(0).summary);

        // Laying out the list creates its rows so the first row's text views can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        View row = list.getChildAt(0);
        assertEquals(todayLabel, ((TextView) row.findViewById(ViewIds.viewIdTime)).getText().toString());
        // Today's total is 12.5 + 20 = 32.5.
        assertEquals("合计32.5", ((TextView) row.findViewById(ViewIds.viewIdTotal)).getText().toString());
        assertEquals(View.GONE, main.findViewById(ViewIds.listTitle).getVisibility());
    }
}
