// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): the week (Monday first) of the selected date.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class WeekCalendar extends BaseCalendar {
    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<LocalDate> pageDates(LocalDate pivot) {
        LocalDate monday = pivot.minusDays(pivot.getDayOfWeek() - 1);
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dates.add(monday.plusDays(i));
        }
        return dates;
    }

    @Override
    protected boolean inPage(LocalDate pivot, LocalDate date) {
        return true;
    }
}
