package app.calendar.enums;

/** What one calendar page shows: a month or a week. */
public enum CalendarType {
    MONTH, WEEK
}
