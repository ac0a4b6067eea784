/*
 * Contract for objects that style one calendar day cell's view and its day-number text.
 */
package app.tabs.core.ui.calendar.widget.decor;

import common.calendar.model.CalendarDay;

import android.view.View;
import android.widget.TextView;

public interface DayDecorator {

    void decorate(View currentView, TextView dayNumber, CalendarDay currentDate, CalendarDay firstDate, boolean isCurrentMonth);

}
