/*
 * Holds named int constants for layout lookups. Each field is a fixed literal, so it is a
 * compile-time constant that gets inlined into every class reading it, and changing a value means
 * recompiling those readers.
 */
package app.lifecycle;

public final class CoinLayoutIds {
    public static final int backButton = 2131231114;
    public static final int bannerContainer = 2131231419;
    public static final int cardSignIn = 2131231418;
    public static final int dialogRoot = 2131231421;
    public static final int hintText = 2131231420;
    public static final int iconCheck = 2131231118;
    public static final int iconCoin = 2131231116;
    public static final int iconGift = 2131231117;
    public static final int imageCoinIcon = 2131231119;
    public static final int pageBackground = 2131231438;
    public static final int progressBar = 2131231423;
    public static final int signInCalendar = 2131231422;
    public static final int tabSignIn = 2131231424;
    public static final int titleText = 2131231115;
    public static final int toolbarRoot = 2131231452;
    // MainActivity2's tab icons (unselected, selected); the values are this holder's 0x7f0802ba..0x7f0802c0 run
    public static final int tabMakeMoney = 2131231418;
    public static final int tabMineNormal = 2131231419;
    public static final int progressBarTitle = 2131231420;
    public static final int tabPhraseNormal = 2131231421;
    public static final int tabPhraseSelected = 2131231422;
    public static final int tabSignNormal = 2131231423;
    public static final int tabSignSelected = 2131231424;
    // the sign-in tab's card and charging icons (signin_public.xml)
    public static final int signCompleteBackground = 0x7f081800;
    public static final int iconAnimation = 0x7f081801;
    public static final int iconLevelLow = 0x7f081802;
    public static final int iconLevelMedium = 0x7f081803;
    public static final int iconLevelHigh = 0x7f081804;
    public static final int iconLevelAlmostFull = 0x7f081805;
    public static final int iconLevelFull = 0x7f081806;
}
