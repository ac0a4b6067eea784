/*
 * Adds one timed event with an alert reminder to the device calendar through the calendar content
 * provider, and reports every early stop as a Callback error. insert first checks both calendar
 * permissions. Then calendarId picks the first listed calendar, or registers a local one named
 * after the package. The event row is written before the reminder row because the reminder needs
 * the event's id.
 */
package com.weldeza.stepcount.makemoney.calendar

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * Writes events with a reminder into the system calendar through the calendar provider. The events go into the
 * first calendar the provider has, or into a local calendar account made for the app when it has none.
 */
object CalendarUtil {

    interface Callback {
        fun onSuccess()

        fun onError(error: Error?)

        /**
         * One value for each early return of insert, in the order the steps run. onSuccess is
         * called only after both rows are written.
         */
        enum class Error { NO_PERMISSION, NO_CALENDAR, EVENT_NOT_INSERTED, REMINDER_NOT_INSERTED }
    }

    /**
     * Inserts one event from startTime to endTime (ms) with an alert reminderMinutes before its start, and tells
     * the callback how it went. Needs the calendar read and write permissions.
     */
    @JvmStatic
    fun insert(context: Context, title: String, description: String, startTime: Long, endTime: Long,
               reminderMinutes: Int, callback: Callback?) {
        // Both permissions are checked before any provider call, since the query and the inserts
        // below throw a SecurityException without them.
        if (!granted(context, Manifest.permission.READ_CALENDAR) || !granted(context, Manifest.permission.WRITE_CALENDAR)) {
            callback?.onError(Callback.Error.NO_PERMISSION)
            return
        }
        val calendarId = calendarId(context)
        if (calendarId < 0) {
            callback?.onError(Callback.Error.NO_CALENDAR)
            return
        }
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, startTime)
            put(CalendarContract.Events.DTEND, endTime)
            // The flag is set before the reminder exists. If the reminder insert fails, the event
            // stays in the calendar with the flag set and no reminder.
            put(CalendarContract.Events.HAS_ALARM, 1)
            // The provider requires a time zone for timed events. The zone does not shift
            // startTime and endTime, which stay epoch milliseconds.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
        if (eventUri == null) {
            callback?.onError(Callback.Error.EVENT_NOT_INSERTED)
            return
        }
        val reminder = ContentValues().apply {
            // parseId takes the new row id from the last path segment of the returned URI, so
            // …/events/42 gives 42.
            put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
            put(CalendarContract.Reminders.MINUTES, reminderMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        if (context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
            callback?.onError(Callback.Error.REMINDER_NOT_INSERTED)
            return
        }
        callback?.onSuccess()
    }

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** The first calendar's id, or a new local calendar's; -1 when neither can be had. */
    private fun calendarId(context: Context): Long {
        // No selection is given, so the first row in the provider's order is taken, visible or
        // not. A null cursor or an empty table both fall through to making a calendar.
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        val account = context.packageName
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, account)
            put(CalendarContract.Calendars.ACCOUNT_NAME, account)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, account)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, account)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // Inserting a calendar row needs the sync-adapter flag. The URI names the same local
        // account as the values so the provider accepts the row for that account.
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // -1 makes insert report NO_CALENDAR.
        val created = context.contentResolver.insert(uri, values) ?: return -1
        return ContentUris.parseId(created)
    }
}
