// Stand-in for NCalendar (com.necer.ncalendar:ncalendar, not served): why the selected date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, CLICK_PAGE, API
}
