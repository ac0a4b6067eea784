/*
 * Supplies ViewPager pages for a calendar, each page a CalendarView or DrawCalendarView built for
 * the date its position maps to. Subclasses supply only getPageDate and getCalendarType. This base
 * turns a position into a date, picks the view class from the config's build mode, and adds or
 * removes the view in the container.
 */
package app.calendar.pager;

import org.joda.time.LocalDate;

import app.calendar.attrs.CalendarConfig;
import app.calendar.enums.CalendarBuild;
import app.calendar.enums.CalendarType;
import app.calendar.view.CalendarView;
import app.calendar.view.DrawCalendarView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Calendar页面的适配器
 */
public abstract class CalendarPagerAdapter extends PagerAdapter {

    /**
     * These values are read once from the config in the constructor, so later changes to that
     * config do not reach the adapter.
     */
    public Context context;
    public LocalDate initializeDate;
    public CalendarConfig calendarAttrs;
    public int pagerSize;
    /**
     * Position whose page is the initialize date itself; getPageDate counts every other position
     * as an offset from it.
     */
    public int currIndex;

    public CalendarPagerAdapter(Context context, CalendarConfig calendarAttrs) {
        this.context = context;
        this.calendarAttrs = calendarAttrs;
        this.initializeDate = calendarAttrs.getInitializeDate();
        this.pagerSize = calendarAttrs.getCalendarPagerSize();
        this.currIndex = calendarAttrs.getCalendarCurrIndex();
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public abstract LocalDate getPageDate(int i);

    public abstract CalendarType getCalendarType();

    public LocalDate getInitializeDate() {
        return initializeDate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pagerSize;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LocalDate currPageDate = getPageDate(position);
        View calendarView;
        // DRAW selects DrawCalendarView; any other build value falls back to CalendarView.
        if (calendarAttrs.getCalendarBuild() == CalendarBuild.DRAW) {
            calendarView = new DrawCalendarView(context, calendarAttrs, currPageDate, getCalendarType());
        } else {
            calendarView = new CalendarView(context, calendarAttrs, currPageDate, getCalendarType());
        }
        // The page view is tagged with its position and returned as the page key itself, so
        // isViewFromObject can compare by identity and destroyItem can cast the key back to a
        // View.
        calendarView.setTag(position);
        container.addView(calendarView);
        return calendarView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
