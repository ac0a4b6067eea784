// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): a month of day cells (six weeks, Monday
// first) around the selected date.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class MonthCalendar extends BaseCalendar {
    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<LocalDate> pageDates(LocalDate pivot) {
        LocalDate first = pivot.withDayOfMonth(1);
        LocalDate start = first.minusDays(first.getDayOfWeek() - 1);
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    @Override
    protected boolean inPage(LocalDate pivot, LocalDate date) {
        return date.getYear() == pivot.getYear() && date.getMonthOfYear() == pivot.getMonthOfYear();
    }
}
