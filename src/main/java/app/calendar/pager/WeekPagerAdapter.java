/*
 * Maps ViewPager positions to weeks, one page per seven days, counted from the initialize date.
 */
package app.calendar.pager;

import org.joda.time.LocalDate;

import app.calendar.attrs.CalendarConfig;
import app.calendar.enums.CalendarType;

import android.content.Context;

/**
 * 周历Pager的适配器
 */
public class WeekPagerAdapter extends CalendarPagerAdapter {

    public WeekPagerAdapter(Context context, CalendarConfig calendarAttrs) {
        super(context, calendarAttrs);
    }

    /**
     * With currIndex 100, position 98 gives (98 - 100) * 7 = -14 days, two weeks earlier. The
     * weekday is kept; this method does not move the date to a week start.
     */
    @Override
    public LocalDate getPageDate(int i) {
        // 判断初始值与标记日期的差值
        return getInitializeDate().plusDays((i - getCurrIndex()) * 7);
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }
}
