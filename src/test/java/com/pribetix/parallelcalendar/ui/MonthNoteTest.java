/*
 * Writes a note for one day in the month view and checks that it is shown in that day's cell,
 * stored as JSON under the "ct" key, and shown again by a newly created MainActivity. Day cells
 * are found by their LocalDate tag.
 */
package com.pribetix.parallelcalendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.necer.calendar.MonthCalendar;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.calendar.res.ids.ViewIds;

/** Month overview: a note written on a tapped date is saved (JSON) and shown under that date, again on a new screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonthNoteTest {

    /**
     * Returns null if no cell carries that date's tag; the callers' calls on the result would then
     * fail.
     */
    private static TextView cell(MainActivity main, LocalDate day) {
        MonthCalendar calendar = main.findViewById(ViewIds.monthCalendar);
        return calendar.findViewWithTag(day);
    }

    @Test
    public void aNoteIsSavedAndShownAgain() {
        // Day 15 exists in every month, so the cell is in the current month's view whatever the
        // date.
        LocalDate day = LocalDate.now().withDayOfMonth(15);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(cell(main, day).performClick());
        assertTrue(main.findViewById(ViewIds.headerIcon).performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the chosen date in LocalDate's ISO form, for example 2024-06-15.
        assertEquals(day.toString(), ((TextView) dialog.findViewById(ViewIds.bottomText)).getText().toString());
        ((EditText) dialog.findViewById(ViewIds.inputEdit)).setText("看电影");
        assertTrue(dialog.findViewById(ViewIds.shapeButton).performClick());

        assertFalse(dialog.isShowing());
        // The cell shows the day number, a newline, then the note.
        assertEquals("15\n看电影", cell(main, day).getText().toString());
        // The stored JSON holds only this date's entry, so the test expects no other notes in
        // storage.
        assertEquals("{\"" + day + "\":\"看电影\"}", SPUtils.getInstance().getString("ct"));

        // A second activity has no in-memory state from the first, so seeing the note again proves
        // it was read back from storage.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15\n看电影", cell(again, day).getText().toString());
    }
}
