package app.main.core.reward;

/**
 * View ids of the reward-video countdown dialogs (app.ads.countdown.SessionTracker and CountdownDialog, the
 * prompt CountdownDialog): one holder for the ResourceIds of app.main.core.reward, app.core.ui.main and
 * app.main.feature.lifecycle. Pinned in res/values/ads_public.xml.
 */
public final class ResourceIds {
    public static final int CLOSE_BUTTON = 0x7f090b00;
    public static final int AD_IMAGE = 0x7f090b01;
    public static final int ACTION_BUTTON = 0x7f090b02;
    public static final int LAYOUT_ROOT = 0x7f090b03;
    public static final int COUNTDOWN_TEXT = 0x7f090b04;
    public static final int PROGRESS_BAR = 0x7f090b05;
    public static final int PROGRESS_TEXT = 0x7f090b06;
    public static final int AD_CONTAINER = 0x7f090b07;
    public static final int PLAY_BUTTON = 0x7f090b08;
    public static final int WATCH_BUTTON = 0x7f090b09;
    public static final int REMAINING_TEXT = 0x7f090b0a;
    public static final int CLOSE_ICON = 0x7f090b0b;
    public static final int WATCH_AD_LAYOUT = 0x7f090b0c;

    private ResourceIds() {
    }
}
