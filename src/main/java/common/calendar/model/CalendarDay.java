package common.calendar.model;

import org.joda.time.LocalDate;

/** One day of a calendar page and whether it is the selected one. */
public final class CalendarDay {
    private final LocalDate date;
    private final boolean selected;

    public CalendarDay(LocalDate date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public LocalDate toLocalDate() {
        return date;
    }
}
