// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): a solar date with its lunar date.
package com.necer.entity;

import org.joda.time.LocalDate;

public class CalendarDate {
    public LocalDate localDate;
    public Lunar lunar;
}
