// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): paints one day cell of a calendar.
package com.necer.painter;

import android.widget.TextView;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    void paintDay(TextView cell, LocalDate date, boolean today, boolean selected, boolean inPage);
}
