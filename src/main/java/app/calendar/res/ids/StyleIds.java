package app.calendar.res.ids;

/**
 * Style resource ids.
 */

public final class StyleIds {

    /**
     * Callers inline these, so recompile them after changing any value.
     */
    public static final int styleId01 = 2131821640;
    public static final int styleId02 = 2131820828;
    public static final int styleId03 = 2131821280;

}
