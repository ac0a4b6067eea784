/*
 * Builds the Monday-first list of dates shown on one calendar page. Both page views use it for
 * their cells and for which cells are drawn dark or grey.
 */
package app.calendar.view;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import app.calendar.enums.CalendarType;

/** The dates of one calendar page, Monday first: six weeks around a month, or the week of a date. */
final class CalendarPage {
    private CalendarPage() {
    }

    static List<LocalDate> dates(LocalDate pageDate, CalendarType type) {
        LocalDate start;
        int count;
        if (type == CalendarType.WEEK) {
            // Joda weekdays run from 1 (Monday) to 7, so stepping back day-1 days lands on Monday;
            // a Thursday (4) goes back 3 days.
            start = pageDate.minusDays(pageDate.getDayOfWeek() - 1);
            count = 7;
        } else {
            LocalDate first = pageDate.withDayOfMonth(1);
            start = first.minusDays(first.getDayOfWeek() - 1);
            // Six weeks always cover a month: a 31-day month that starts on a Sunday fills 6+31 =
            // 37 cells.
            count = 42;
        }
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    static boolean inPage(LocalDate pageDate, LocalDate date, CalendarType type) {
        return type == CalendarType.WEEK || date.getMonthOfYear() == pageDate.getMonthOfYear();
    }
}
