/*
 * Maps ViewPager positions to months, one page per month, counted from the initialize date.
 */
package app.calendar.pager;

import org.joda.time.LocalDate;

import app.calendar.attrs.CalendarConfig;
import app.calendar.enums.CalendarType;

import android.content.Context;

/**
 * 月历Pager的适配器
 */
public class MonthPagerAdapter extends CalendarPagerAdapter {

    public MonthPagerAdapter(Context context, CalendarConfig calendarAttrs) {
        super(context, calendarAttrs);
    }

    /**
     * The offset is position minus currIndex. With currIndex 5, position 7 is two months later and
     * position 3 is two months earlier. Joda clamps the day, so Jan 31 plus one month lands on the
     * last day of February.
     */
    @Override
    public LocalDate getPageDate(int i) {
        // 判断初始值与标记日期的差值
        return getInitializeDate().plusMonths(i - getCurrIndex());
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }
}
