package app.calendar.attrs;

import org.joda.time.LocalDate;

import app.calendar.enums.CalendarBuild;

/**
 * Settings of a paged calendar: the date its middle page shows, how many pages it has, which page is the middle
 * one, and how pages are built.
 */
public final class CalendarConfig {
    private final LocalDate initializeDate;
    private final int calendarPagerSize;
    private final int calendarCurrIndex;
    private final CalendarBuild calendarBuild;

    public CalendarConfig(LocalDate initializeDate, int calendarPagerSize, int calendarCurrIndex,
                          CalendarBuild calendarBuild) {
        this.initializeDate = initializeDate;
        this.calendarPagerSize = calendarPagerSize;
        this.calendarCurrIndex = calendarCurrIndex;
        this.calendarBuild = calendarBuild;
    }

    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    public int getCalendarPagerSize() {
        return calendarPagerSize;
    }

    public int getCalendarCurrIndex() {
        return calendarCurrIndex;
    }

    public CalendarBuild getCalendarBuild() {
        return calendarBuild;
    }
}
