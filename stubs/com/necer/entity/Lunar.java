// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): a Chinese lunar date and its names.
package com.necer.entity;

public class Lunar {
    public boolean isLeap;
    public int lunarMonth;
    public int lunarDay;
    public String lunarMonthStr;
    public String lunarDayStr;
}
