package app.calendar.res.ids;

/**
 * Color resource ids.
 */

public final class ColorIds {

    /**
     * Raw ids that must match this build's resources; nothing checks them.
     */
    public static final int colorId01 = 2131100379;
    public static final int colorId02 = 2131100395;
    public static final int colorId03 = 2131099689;
    public static final int colorId04 = 2131100380;
    public static final int colorId05 = 2131100382;
    public static final int colorId06 = 2131099724;

    /**
     * The names the calendar code uses (bindings, adapters, dialogs, tab host); each value is pinned to a
     * resource of its type in res/values/cal_public.xml.
     */
    public static final int backgroundChecked = 2131102208;
    public static final int backgroundDefault = 2131102209;
    public static final int colorIdType0 = 2131102210;
    public static final int colorIdType1 = 2131102211;
    public static final int dialogBackground = 2131102212;
    public static final int dialogConfirmText = 2131102213;
    public static final int dialogInputText = 2131102214;
    public static final int dialogSecondaryText = 2131102215;
    public static final int textDefault = 2131102216;
}
