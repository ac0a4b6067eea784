/*
 * Holds the view ids that dialogs pass to findViewById, as int constants inlined into each class
 * that uses them. Both countdown dialogs share rootLayout and countdownView, so each of the two
 * layouts must define those ids.
 */
package app.ads.ui;

/**
 * 控件 id。
 */
public final class ViewIds {
    public static final int viewId1 = 2131297483;
    /**
     * SimpleCountdownDialog attaches its close handler to this view, cast to TextView.
     */
    public static final int cancelView = 2131296444;
    public static final int iconView = 2131296447;
    public static final int badgeView = 2131296438;
    public static final int viewId2 = 2131296565;
    public static final int viewId3 = 2131297730;
    /**
     * CountdownDialog attaches its close handler here; the view must exist or onCreate throws.
     */
    public static final int closeView = 2131296441;
    public static final int viewId4 = 2131297468;
    /**
     * Both dialogs cast this view to ConstraintLayout before setting its themed background.
     */
    public static final int rootLayout = 2131296446;
    public static final int viewId5 = 2131297741;
    public static final int viewId6 = 2131297873;
    public static final int viewId7 = 2131297735;
    public static final int viewId8 = 2131296680;
    public static final int viewId9 = 2131296335;
    /**
     * Both dialogs cast this view to the countdown library's CountdownView, so the id must name
     * that view type in each layout.
     */
    public static final int countdownView = 2131296442;
    /**
     * The only id CountdownDialog tolerates missing; when found it gets the confirm handler and
     * the bounce animation.
     */
    public static final int confirmView = 2131296445;
    /**
     * SimpleCountdownDialog reads this id as its icon ImageView and gives it a themed background.
     */
    public static final int viewId10 = 2131296439;
    public static final int viewId11 = 2131296561;
    public static final int titleView = 2131296440;
    public static final int viewId12 = 2131296678;
    public static final int viewId13 = 2131297832;
    public static final int viewId14 = 2131297840;
    public static final int viewId15 = 2131297884;
    public static final int viewId16 = 2131297278;
    public static final int viewId17 = 2131296559;
    public static final int viewId18 = 2131296391;
    public static final int viewId19 = 2131297839;
    public static final int viewId20 = 2131297823;
    // app.ui.dialog ChoiceDialog / ConfirmDialog / LoadingDialog
    public static final int title = 2131298048; // 0x7f090700
    public static final int actionButton = 2131298049;
    public static final int closeButton = 2131298050;
    public static final int adContainer = 2131298051;
    public static final int message = 2131298052;
    public static final int loadingIcon = 2131298053;
    public static final int progressBar = 2131298054;
    // the ad dialogs (SignInDialog, CountdownDialog, CountdownDialog2): pinned in res/values/ads_public.xml
    public static final int signButton = 0x7f090b20;
    public static final int timerText = 0x7f090b21;
    public static final int actionText = 0x7f090b22;
    public static final int countText = 0x7f090b23;
    public static final int rollingText = 0x7f090b24;
    public static final int paywallContainer = 0x7f090b25;
    public static final int counterText = 0x7f090b26;
    public static final int retryButton = 0x7f090b27;
    public static final int closeBtn = 0x7f090b28;
    public static final int progressCircleBar = 0x7f090b29;
    public static final int countdownText = 0x7f090b2a;
}
