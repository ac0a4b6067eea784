/*
 * Holds fixed integer view ids, some named after labels and tab layouts and many named only by
 * their hex form. It also holds grouped ids for the mine tab, the update dialog and the wallet
 * screens.
 */
package app.res;

public final class ResIdsExtra {

    /**
     * The named ids in this first block are sorted by name, not by value, so neighbouring
     * constants need not hold neighbouring ids.
     */
    public static final int CurrentBitrateLabel = 2131296533;
    public static final int DeviceRadio = 2131296566;
    public static final int R111Label = 2131297876;
    public static final int R311Label = 2131297822;
    public static final int R411Label = 2131297820;
    public static final int SpeedTabLayout = 2131296678;
    public static final int TabLayout = 2131297756;
    public static final int appVersion = 2131297797;
    public static final int bi = 2131297869;
    /**
     * Each id_ name is its own value written in hex; for example id_7f090469 holds 2131297385,
     * which is 0x7f090469.
     */
    public static final int id_7f090469 = 2131297385;
    public static final int id_7f0904f4 = 2131297524;
    public static final int id_7f0901a3 = 2131296675;
    public static final int id_7f090673 = 2131297907;
    public static final int id_7f0905b1 = 2131297713;
    public static final int id_7f09060c = 2131297804;
    public static final int id_7f0901ac = 2131296684;
    public static final int id_7f0905fd = 2131297789;
    public static final int id_7f0904ed = 2131297517;
    public static final int id_7f090674 = 2131297908;
    public static final int id_7f09065a = 2131297882;
    public static final int id_7f09060f = 2131297807;
    public static final int id_7f090666 = 2131297894;
    public static final int id_7f0901b7 = 2131296695;
    public static final int id_7f0904e8 = 2131297512;
    public static final int id_7f090675 = 2131297909;
    public static final int id_7f090501 = 2131297537;
    public static final int id_7f0901aa = 2131296682;
    public static final int id_7f0905ba = 2131297722;
    public static final int id_7f090656 = 2131297878;
    public static final int id_7f090663 = 2131297891;
    public static final int id_7f0905e1 = 2131297761;
    public static final int id_7f090665 = 2131297893;
    public static final int id_7f0904f6 = 2131297526;
    // the mine tab's views (part mine)
    public static final int HOME_LAYOUT = 2131300869; // 0x7f091205
    /**
     * The mine tab ids run one by one from HOME_LAYOUT's 0x7f091205, one per view, as the hex
     * beside each shows.
     */
    public static final int SETTINGS_LAYOUT = 2131300870; // 0x7f091206
    public static final int DETAIL_LAYOUT = 2131300871; // 0x7f091207
    public static final int LOGOUT_LAYOUT = 2131300872; // 0x7f091208
    public static final int ROUTE_TEXT = 2131300873; // 0x7f091209
    public static final int VERSION_TEXT = 2131300874; // 0x7f09120a
    public static final int ACCOUNT_TEXT = 2131300875; // 0x7f09120b
    public static final int SUMMARY_TEXT = 2131300876; // 0x7f09120c
    // part update: the update dialog (update_dialog)
    public static final int contentText = 0x7f091500;
    /**
     * The update dialog ids are consecutive hex values starting at 0x7f091500.
     */
    public static final int confirmButton = 0x7f091501;
    public static final int closeButton = 0x7f091502;
    // part wallet: the wallet and withdraw screens
    public static final int flContainer = 0x7f091100;
    /**
     * The wallet ids continue one by one from flContainer's 0x7f091100 up to tv_content's
     * 0x7f091107, mixing camel case and underscore names.
     */
    public static final int ivWithdrawBack = 0x7f091101;
    public static final int recycleWithdraw = 0x7f091102;
    public static final int tvViewMore = 0x7f091103;
    public static final int tv_time = 0x7f091104;
    public static final int tv_amount = 0x7f091105;
    public static final int iv_close = 0x7f091106;
    public static final int tv_content = 0x7f091107;
}
