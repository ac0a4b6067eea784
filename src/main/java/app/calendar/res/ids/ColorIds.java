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

}
