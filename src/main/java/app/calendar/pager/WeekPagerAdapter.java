package app.calendar.pager;

import NORVIVO.U0OO.DOUOO0U.U0OO_2;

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
     * The offset is scaled by 7. With currIndex 500, page 502 passes 14 and page 499 passes -7.
     */
    @Override
    public U0OO_2 getPageDate(int i) {
        // 判断初始值与标记日期的差值
        return getInitializeDate().ODQ0U((i - getCurrIndex()) * 7);
    }

    @Override
    public CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }
}
