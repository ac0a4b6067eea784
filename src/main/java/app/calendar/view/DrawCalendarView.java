/*
 * Paints one calendar page's dates directly on the canvas. CalendarPage gives the cells and
 * whether each is in the page. Each draw splits the view's current size evenly into 7 columns and
 * as many rows as the dates need, so the page rescales with the view.
 */
package app.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

import app.calendar.attrs.CalendarConfig;
import app.calendar.enums.CalendarType;

/** A calendar page painted on a canvas (CalendarBuild.DRAW): the day numbers in a 7-column grid. */
public class DrawCalendarView extends View {
    public final CalendarConfig calendarConfig;
    public final LocalDate pageDate;
    public final CalendarType calendarType;
    public final List<LocalDate> dates;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawCalendarView(Context context, CalendarConfig calendarConfig, LocalDate pageDate, CalendarType calendarType) {
        super(context);
        this.calendarConfig = calendarConfig;
        this.pageDate = pageDate;
        this.calendarType = calendarType;
        this.dates = CalendarPage.dates(pageDate, calendarType);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 42 dates give 6 rows and a week page gives 1, so the row height follows the page type.
        int rows = dates.size() / 7;
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows;
        paint.setTextSize(cellHeight / 3f);
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            paint.setColor(CalendarPage.inPage(pageDate, date, calendarType) ? Color.DKGRAY : Color.LTGRAY);
            float x = (i % 7 + 0.5f) * cellWidth;
            // This baseline centres the text vertically. Ascent is negative, so subtracting half
            // of descent+ascent moves the baseline below the cell's middle. With an ascent of -30
            // and a descent of 8, it moves down by 11.
            float y = (i / 7 + 0.5f) * cellHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(date.getDayOfMonth()), x, y, paint);
        }
    }
}
