/*
 * Styles one day cell of a calendar grid. When isCurrentMonth is set, decorate() gives the day
 * number a tinted star background and the today colour. Otherwise it removes the background and
 * uses the selected or default colour. It then shows currentView only for the date matching
 * TodayHolder.TODAY and applies the configured pixel text size.
 */
package app.tabs.core.ui.calendar.widget.decor;

import app.tabs.ui.DrawableIds;
import app.tabs.core.ui.calendar.widget.today.TodayHolder;
import common.calendar.model.CalendarDay;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

public class DayColorDecorator implements DayDecorator {
    public final int backgroundColor;
    public final int selectedTextColor;
    public int defaultTextColor;
    public int todayTextColor;
    public Context context;
    public float textSize;

    /**
     * textSize is in pixels, and passing -1 keeps each TextView's own size.
     */
    public DayColorDecorator(Context context, @ColorInt int backgroundColor, @ColorInt int selectedTextColor, @ColorInt int todayTextColor, @ColorInt int defaultTextColor, float textSize) {
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.selectedTextColor = selectedTextColor;
        this.todayTextColor = todayTextColor;
        this.defaultTextColor = defaultTextColor;
        this.textSize = textSize;
    }

    @Override
    public void decorate(View currentView, TextView dayNumber, CalendarDay currentDate, CalendarDay firstDate, boolean isCurrentMonth) {

        // The star is fetched and tinted on every call. SRC_ATOP paints backgroundColor over the
        // star's opaque pixels while keeping its shape.
        Drawable favoriteIcon = ContextCompat.getDrawable(context, DrawableIds.drawableStar);
        favoriteIcon.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);

        CalendarDay today = TodayHolder.TODAY;
        if (isCurrentMonth) {

            dayNumber.setBackground(favoriteIcon);
            dayNumber.setTextColor(todayTextColor);
            currentView.setVisibility(View.INVISIBLE);
        } else {
            dayNumber.setBackground(null);
            dayNumber.setTextColor(defaultTextColor);
            dayNumber.setTextColor(currentDate.isSelected() ? selectedTextColor : defaultTextColor);
        }

        // This check sets the final visibility of currentView, overriding the INVISIBLE set in the
        // branch above. It compares only the local dates.
        if (currentDate.toLocalDate().equals(today.toLocalDate())) {
            currentView.setVisibility(View.VISIBLE);
        } else {
            currentView.setVisibility(View.INVISIBLE);
        }

        // -1 keeps the current text size
        dayNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize == -1 ? dayNumber.getTextSize() : textSize);
    }

}
