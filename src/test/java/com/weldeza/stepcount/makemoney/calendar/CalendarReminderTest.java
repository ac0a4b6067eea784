/*
 * Drives CalendarUtil.insert twice: first without calendar permissions, when it must report
 * NO_PERMISSION, then with read/write permissions and a calendar provider cursor holding one
 * calendar with id 7. In the second run it must insert an event into that calendar and then a
 * reminder, reporting success. The callback appends each outcome to one list, so the first call's
 * outcome is at index 0 and the second's at index 1; the content resolver shadow records the
 * inserts for inspection.
 */
package com.weldeza.stepcount.makemoney.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.provider.CalendarContract;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A reminder goes into the system calendar through the calendar provider: the event, then its alert. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarReminderTest {

    @Test
    public void theReminderIsInsertedThroughTheCalendarProvider() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> results = new ArrayList<>();
        CalendarUtil.Callback callback = new CalendarUtil.Callback() {
            @Override public void onSuccess() { results.add("ok"); }
            @Override public void onError(Error error) { results.add(error); }
        };
        // The arguments are title "walk", an empty description, start 1000 ms, 3,600,000 ms (one
        // hour) and 0 reminder minutes.
        CalendarUtil.insert(app, "walk", "", 1000L, 3_600_000L, 0, callback);
        assertEquals(CalendarUtil.Callback.Error.NO_PERMISSION, results.get(0));

        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        RoboCursor calendars = new RoboCursor();
        calendars.setColumnNames(Arrays.asList(CalendarContract.Calendars._ID));
        // One calendar row with id 7; the event insert below must use this id as its calendar.
        calendars.setResults(new Object[][]{{7L}});
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, calendars);

        CalendarUtil.insert(app, "walk", "", 1000L, 3_600_000L, 0, callback);
        assertEquals("ok", results.get(1));
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // Exactly two inserts: the event first, then the reminder that points to it.
        assertEquals(2, inserts.size());
        ContentValues event = inserts.get(0).getContentValues();
        assertEquals(CalendarContract.Events.CONTENT_URI, inserts.get(0).getUri());
        assertEquals(7L, (long) event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("walk", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        ContentValues reminder = inserts.get(1).getContentValues();
        assertEquals(CalendarContract.Reminders.CONTENT_URI, inserts.get(1).getUri());
        // The 0 passed to insert becomes the reminder's minutes before the event.
        assertEquals(0, (int) reminder.getAsInteger(CalendarContract.Reminders.MINUTES));
        // The reminder must name a positive event id, the one returned for the event inserted just
        // before it.
        assertTrue(reminder.getAsLong(CalendarContract.Reminders.EVENT_ID) > 0);
    }
}
