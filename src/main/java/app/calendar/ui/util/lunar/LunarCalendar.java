package app.calendar.ui.util.lunar;

import com.necer.entity.Lunar;
import com.necer.utils.CalendarUtil;

import org.joda.time.LocalDate;

import java.util.Calendar;

/**
 * The Chinese lunar date of a solar day, e.g. "二月初五".
 */
public final class LunarCalendar {
    public final Lunar lunar;

    public LunarCalendar(Calendar calendar) {
        this.lunar = CalendarUtil.getCalendarDate(LocalDate.fromCalendarFields(calendar)).lunar;
    }

    /** Lunar month and day names, e.g. "闰四月十五". */
    public String toLunarString() {
        return lunar.lunarMonthStr + lunar.lunarDayStr;
    }
}
