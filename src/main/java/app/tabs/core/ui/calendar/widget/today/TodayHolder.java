package app.tabs.core.ui.calendar.widget.today;

import org.joda.time.LocalDate;

import common.calendar.model.CalendarDay;

/** The day the process started on, for the day decorators to mark. */
public final class TodayHolder {
    public static final CalendarDay TODAY = new CalendarDay(LocalDate.now(), false);

    private TodayHolder() {
    }
}
