/*
 * Holds layout resource ids as compile-time constants, which Java copies into every class that
 * reads them, so changing a value here takes effect there only after those classes are recompiled.
 */
package app.ads.ui;

/**
 * 布局资源 id。
 */
public final class LayoutIds {
    public static final int layoutId1 = 2131494167;
    public static final int layoutId2 = 2131492903;
    public static final int layoutId3 = 2131492906;
    /**
     * Inflated by CountdownDialog, which requires every view it looks up except the confirm
     * button.
     */
    public static final int countdownDialogLayout = 2131492901;
    public static final int layoutId4 = 2131494166;
    public static final int layoutId5 = 2131492904;
    public static final int layoutId6 = 2131492905;
    public static final int simpleCountdownDialogLayout = 2131492902;
    public static final int dialogLayout = 2131494401; // 0x7f0c0601, ChoiceDialog / ConfirmDialog
    public static final int loadingLayout = 2131494402; // 0x7f0c0602, LoadingDialog
    // the ad dialogs: pinned in res/values/ads_public.xml
    public static final int signInDialog = 0x7f0c0b01;
    public static final int dialogCountdown = 0x7f0c0b02;
    public static final int fs_onboarding_countdown = 0x7f0c0b03;
}
