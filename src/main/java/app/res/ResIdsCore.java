/*
 * Holds fixed integer resource ids for the tab bar animation resources and for the strings that
 * the comments assign to the mine and wallet screens, so code can read them as constants.
 */
package app.res;

public final class ResIdsCore {

    public static final int animated_tabbar_fill_3 = 2131755387;
    public static final int animated_tabbar_fill_s = 2131755404;
    public static final int animated_tabbar_fill_drop = 2131755394;
    public static final int animated_tabbar_fill_shine = 2131755396;
    public static final int animated_tabbar_fill_5 = 2131755389;
    public static final int animated_tabbar_fill_2 = 2131755398;
    public static final int animated_tabbar = 2131755403;
    public static final int animated_tabbar_fill_1 = 2131755397;
    public static final int animated_tabbar_fill_shine_2 = 2131755405;
    public static final int animated_tabbar_fill_4 = 2131755391;
    public static final int animated_tabbar_fill = 2131755411;
    public static final int animated_tabbar_fill_shine_1 = 2131755383;
    public static final int animated_tabbar_fill_m = 2131755412;
    // the mine tab's and the mine channel's strings (part mine)
    public static final int SUMMARY_FORMAT = 2131759617; // 0x7f101201
    /**
     * Each value here is one more than the line above, matching the hex shown beside it.
     */
    public static final int SETTINGS_TITLE = 2131759618; // 0x7f101202
    public static final int DETAIL_TITLE = 2131759619; // 0x7f101203
    public static final int REQUEST_FAILED = 2131759620; // 0x7f101204
    public static final int WECHAT_UNAVAILABLE = 2131759621; // 0x7f101205
    public static final int TASK_CODE_REJECTED = 2131759622; // 0x7f101206
    // part wallet: the withdraw record and the rules dialog
    public static final int withdraw_amount_format = 0x7f101100;
    /**
     * These two ids are written in hex and follow each other, unlike the decimal tab bar ids
     * above, which are listed out of numeric order.
     */
    public static final int info_content_format = 0x7f101101;
}
