/*
 * Holds resource identifiers as static final int constants, which the compiler copies into each
 * caller, so a changed value only takes effect in callers that are recompiled; BaseFragment
 * returns LAYOUT_MAIN as its layout.
 */
package app.lifecycle;

public final class ViewIds {

    public static final int ITEM_ROOT = 2131493931;

    public static final int ITEM_ICON = 2131493934;

    public static final int ITEM_HEADER = 2131493926;

    public static final int ITEM_FOOTER = 2131493929;

    public static final int ITEM_BUTTON = 2131493933;

    public static final int ITEM_TITLE = 2131493923;

    public static final int ITEM_LABEL = 2131493930;
    public static final int ITEM_LIST = 2131493932;
    public static final int ITEM_IMAGE = 2131493927;
    public static final int ITEM_DIVIDER = 2131493928;
    public static final int ITEM_CONTENT = 2131493925;

    public static final int LAYOUT_MAIN = 2131494191;

    // the step-reward dialog (RewardDialog): 7 slots, the action button and close (signin_public.xml)
    public static final int tvStep1 = 0x7f090e10;
    public static final int tvStep2 = 0x7f090e11;
    public static final int tvStep3 = 0x7f090e12;
    public static final int tvStep4 = 0x7f090e13;
    public static final int tvStep5 = 0x7f090e14;
    public static final int tvStep6 = 0x7f090e15;
    public static final int tvStep7 = 0x7f090e16;
    /**
     * The clStep ids continue the tvStep run, so clStepN equals tvStepN plus 7, for example
     * 0x7f090e10 + 7 = 0x7f090e17 for the first slot; ivStepAction and ivClose follow clStep7 in
     * the same run.
     */
    public static final int clStep1 = 0x7f090e17;
    public static final int clStep2 = 0x7f090e18;
    public static final int clStep3 = 0x7f090e19;
    public static final int clStep4 = 0x7f090e1a;
    public static final int clStep5 = 0x7f090e1b;
    public static final int clStep6 = 0x7f090e1c;
    public static final int clStep7 = 0x7f090e1d;
    public static final int ivStepAction = 0x7f090e1e;
    public static final int ivClose = 0x7f090e1f;
    // the sign-in tab's layout, its tip pages and the retry page's button (signin_public.xml)
    public static final int signTaskLayout = 0x7f0c1800;
    /**
     * signTaskLayout, spinnerPageLayout and retryPageLayout are consecutive values, 0x7f0c1800 to
     * 0x7f0c1802.
     */
    public static final int spinnerPageLayout = 0x7f0c1801;
    public static final int retryPageLayout = 0x7f0c1802;
    public static final int retryButton = 0x7f091821;
}
