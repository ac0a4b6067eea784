/*
 * Holds layout resource ids as int constants, which Java copies into the classes that read them.
 * TabsActivity.onCreate passes layoutTabsMain to setContentView, so that layout has to contain the
 * views that setupTabs looks up.
 */
package app.tabs.ui;

/**
 * Layout resource identifiers.
 */
public final class LayoutIds {
    public static final int layoutActivityMain = 2131494206;
    public static final int layoutBase = 2131494204;
    public static final int layoutBanner = 2131494207;
    public static final int layoutBottomBar = 2131494220;
    public static final int layoutCard = 2131494225;
    public static final int layoutDetail = 2131494228;
    public static final int layoutDialogPlain = 2131494211;
    public static final int layoutDivider = 2131494216;
    public static final int layoutEmptyState = 2131494221;
    public static final int layoutFooter = 2131494223;
    public static final int layoutGrid = 2131494231;
    public static final int layoutHeader = 2131494209;
    public static final int layoutHero = 2131494235;
    public static final int layoutListItem = 2131494217;
    public static final int layoutMenu = 2131494212;
    public static final int layoutNotice = 2131494236;
    public static final int layoutPopup = 2131494208;
    public static final int layoutPreview = 2131494234;
    public static final int layoutProgress = 2131494237;
    public static final int layoutSearch = 2131494210;
    public static final int layoutSettingsRow = 2131494222;
    public static final int layoutSettings = 2131494384;
    public static final int layoutSheet = 2131494219;
    public static final int layoutSplash = 2131494226;
    public static final int layoutStatus = 2131494227;
    public static final int layoutSwitcher = 2131494215;
    public static final int layoutTabBar = 2131494213;
    public static final int layoutTabHost = 2131494218;
    public static final int layoutTabItem = 2131494205;
    public static final int layoutTabPage = 2131494214;
    public static final int layoutTabsMain = 2131494229;
    /**
     * These last four values are written in decimal with hex beside them, and the two forms agree
     * (0x7f0c0600 is 2131494400), so both must change together.
     */
    public static final int inflated_frame_layout = 2131494400; // 0x7f0c0600, InflatedFrameLayout
    /**
     * This value and the next two are consecutive, running from 2131497472 to 2131497474.
     */
    public static final int settings_fragment = 2131497472; // 0x7f0c1200 (part mine)
    public static final int legal_info_activity = 2131497473; // 0x7f0c1201
    public static final int layoutWebView = 2131497474; // 0x7f0c1202
}
