// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): the default painter. A cell shows the day
// number over its lunar day; setReplaceLunarStrMap / setReplaceLunarColorMap put other text / colours in place of
// the lunar day for given dates (keys "yyyy-MM-dd").
package com.necer.painter;

import android.graphics.Color;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.Map;

public class InnerPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final Map<LocalDate, String> replaceLunarStrMap = new HashMap<>();
    private final Map<LocalDate, Integer> replaceLunarColorMap = new HashMap<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    public void setReplaceLunarStrMap(Map<String, String> map) {
        replaceLunarStrMap.clear();
        for (Map.Entry<String, String> e : map.entrySet()) {
            replaceLunarStrMap.put(new LocalDate(e.getKey()), e.getValue());
        }
        calendar.notifyCalendar();
    }

    public void setReplaceLunarColorMap(Map<String, Integer> map) {
        replaceLunarColorMap.clear();
        for (Map.Entry<String, Integer> e : map.entrySet()) {
            replaceLunarColorMap.put(new LocalDate(e.getKey()), ((Number) (Object) e.getValue()).intValue());
        }
        calendar.notifyCalendar();
    }

    /**
     * Cells here are TextViews with fixed colours; NCalendar's InnerPainter draws on a Canvas with
     * colours from the calendar's attributes.
     */
    @Override
    public void paintDay(TextView cell, LocalDate date, boolean today, boolean selected, boolean inPage) {
        String replace = replaceLunarStrMap.get(date);
        String second = replace != null ? replace : CalendarUtil.getCalendarDate(date).lunar.lunarDayStr;
        cell.setText(date.getDayOfMonth() + "\n" + second);
        Integer color = replaceLunarColorMap.get(date);
        int textColor = color != null ? color : (today ? Color.RED : Color.DKGRAY);
        cell.setTextColor(inPage ? textColor : Color.LTGRAY);
        cell.setBackgroundColor(selected ? 0x33FF5C5C : Color.TRANSPARENT);
    }
}
