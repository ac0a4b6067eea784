package app.calendar.enums;

/** How a calendar page is built: DRAW paints the days on a canvas, LAYOUT puts one view a day in a grid. */
public enum CalendarBuild {
    DRAW, LAYOUT
}
