/*
 * Integer constants for layout resources, in a numbered group and a named group. They are static
 * final ints set from literals, so they are compile-time constants inlined into the code that uses
 * them. A changed value only reaches callers that are recompiled.
 */
package app.calendar.res.ids;

/**
 * Layout resource ids.
 */

public final class LayoutIds {

    /**
     * These values are not in ascending order. The largest, 2131494165 for layoutId10, is still
     * below the first named value, so the two groups never share a number.
     */
    public static final int layoutId01 = 2131493921;
    public static final int layoutId02 = 2131493936;
    public static final int layoutId03 = 2131492894;
    public static final int layoutId04 = 2131493919;
    public static final int layoutId05 = 2131493935;
    public static final int layoutId06 = 2131492892;
    public static final int layoutId07 = 2131493920;
    public static final int layoutId08 = 2131493922;
    public static final int layoutId09 = 2131492895;
    public static final int layoutId10 = 2131494165;
    public static final int layoutId11 = 2131492926;
    public static final int layoutId12 = 2131493937;
    public static final int layoutId13 = 2131492893;

    /**
     * The names the calendar code uses (bindings, adapters, dialogs, tab host); each value is pinned to a
     * resource of its type in res/values/cal_public.xml.
     */
    public static final int checkableList = 2131495424;
    /**
     * Starting from checkableList at 2131495424, each name in alphabetical order is one greater
     * than the last, ending at weekCalendar with 2131495435: twelve consecutive ids.
     */
    public static final int datePickerDialog = 2131495425;
    public static final int editInput = 2131495426;
    public static final int layoutIdBillLine = 2131495427;
    public static final int layoutIdColoredText = 2131495428;
    public static final int layoutIdDailyBillGroup = 2131495429;
    public static final int monthCalendarLayout = 2131495430;
    public static final int plainLayout = 2131495431;
    public static final int scheduleEdit = 2131495432;
    public static final int shapeButtonsLayout = 2131495433;
    public static final int viewPagerTabs = 2131495434;
    public static final int weekCalendar = 2131495435;
}
