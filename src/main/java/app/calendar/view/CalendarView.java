package app.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import app.calendar.attrs.CalendarConfig;
import app.calendar.enums.CalendarType;
import app.calendar.pager.CalendarViewAdapter;

/** A calendar page built of views: a 7-column grid with one text view a day (CalendarBuild.LAYOUT). */
public class CalendarView extends GridView {
    public final CalendarConfig calendarConfig;
    public final LocalDate pageDate;
    public final CalendarType calendarType;
    public final List<LocalDate> dates;

    public CalendarView(Context context, CalendarConfig calendarConfig, LocalDate pageDate, CalendarType calendarType) {
        super(context);
        this.calendarConfig = calendarConfig;
        this.pageDate = pageDate;
        this.calendarType = calendarType;
        this.dates = CalendarPage.dates(pageDate, calendarType);
        setNumColumns(7);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            TextView day = new TextView(context);
            day.setGravity(Gravity.CENTER);
            views.add(day);
        }
        setAdapter(new CalendarViewAdapter(views));
    }

    /** Shows the date of a grid position in its view; days outside the page's month are greyed. */
    public void bindView(int position, View view) {
        LocalDate date = dates.get(position);
        TextView day = (TextView) view;
        day.setText(String.valueOf(date.getDayOfMonth()));
        day.setTag(date);
        day.setTextColor(CalendarPage.inPage(pageDate, date, calendarType) ? Color.DKGRAY : Color.LTGRAY);
    }
}
