package app.tabs.ui;

/** String resource identifiers of the tab pages and their screens. */
public final class PermissionType {
    public static final int alertTitle = 2131759616; // 0x7f101200, title of the web page's script dialogs
    // the permission manager screen's rows (name, description): update_public.xml
    public static final int DEFAULT_PERMISSION_NAME = 0x7f101501;
    public static final int DEFAULT_PERMISSION_DESC = 0x7f101502;
    public static final int OPTIONAL_PERMISSION_NAME = 0x7f101503;
    public static final int OPTIONAL_PERMISSION_DESC = 0x7f101504;
    public static final int ALTERNATE_PERMISSION_NAME = 0x7f101505;
    public static final int ALTERNATE_PERMISSION_DESC = 0x7f101506;
    // the distance and kcal charts' labels (DistanceActivity, KcalActivity): steps_public.xml
    public static final int defaultLabel = 0x7f101700;
    public static final int unitLabel = 0x7f101701;
    public static final int clearLabel = 0x7f101702;
    public static final int pageTitle = 0x7f101703;
    public static final int spacerLabel = 0x7f101704;
    public static final int detailLabel = 0x7f101705;
    public static final int tabLabel = 0x7f101706;
    public static final int gridLabel = 0x7f101707;
    public static final int subtitleLabel = 0x7f101708;
    public static final int browserLabel = 0x7f101709;
}
