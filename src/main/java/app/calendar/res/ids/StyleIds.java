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

    /**
     * The names the calendar code uses (bindings, adapters, dialogs, tab host); each value is pinned to a
     * resource of its type in res/values/cal_public.xml.
     */
    public static final int bottomDialog = 2131823104;
    public static final int bottomDialogAnimation = 2131823105;
    public static final int inputDialog = 2131823106;
}
