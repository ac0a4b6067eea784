// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): the common part of MonthCalendar and
// WeekCalendar. Rows of day cells (TextViews tagged with their LocalDate, Monday first) painted by the calendar
// painter; tapping a cell selects its date (a date of another month turns to that month) and tells the listener.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class BaseCalendar extends LinearLayout {
    private LocalDate pivotDate = LocalDate.now();
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener onCalendarChangedListener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendarPainter = new InnerPainter(this);
        notifyCalendar();
    }

    /** The dates this calendar shows for a selected date, a multiple of 7, Monday first. */
    protected abstract List<LocalDate> pageDates(LocalDate pivot);

    /** Whether a date belongs to the page of the selected date (others are drawn greyed). */
    protected abstract boolean inPage(LocalDate pivot, LocalDate date);

    public LocalDate getPivotDate() {
        return pivotDate;
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    /** The listener hears the current date at once (INITIALIZE), as the library's does once laid out. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.onCalendarChangedListener = listener;
        dispatch(DateChangeBehavior.INITIALIZE);
    }

    /** Rebuilds the cells from the selected date and repaints them. */
    public void notifyCalendar() {
        removeAllViews();
        List<LocalDate> dates = pageDates(pivotDate);
        LocalDate today = LocalDate.now();
        LinearLayout row = null;
        for (int i = 0; i < dates.size(); i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            final LocalDate date = dates.get(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTag(date);
            calendarPainter.paintDay(cell, date, date.equals(today), date.equals(pivotDate), inPage(pivotDate, date));
            cell.setOnClickListener(v -> onDateClicked(date));
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void onDateClicked(LocalDate date) {
        boolean turnsPage = !inPage(pivotDate, date);
        pivotDate = date;
        notifyCalendar();
        dispatch(turnsPage ? DateChangeBehavior.CLICK_PAGE : DateChangeBehavior.CLICK);
    }

    private void dispatch(DateChangeBehavior behavior) {
        if (onCalendarChangedListener != null) {
            onCalendarChangedListener.onCalendarChange(this, pivotDate.getYear(), pivotDate.getMonthOfYear(),
                    pivotDate, behavior);
        }
    }
}
