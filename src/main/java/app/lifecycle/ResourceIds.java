/*
 * Holds plain int constants in two blocks: one whose names are built from hex digits, and one of
 * sign-in tab names. All are static final ints set from literals, so javac inlines them into every
 * class that reads them. A changed value only takes effect once those classes are recompiled.
 */
package app.lifecycle;

/**
 * 资源 ID 常量。
 */
public final class ResourceIds {

    /**
     * Worked number: 2131297264 is 0x7F0903F0, the same hex digits that follow the id prefix in
     * the name. In every decimal in this block the top byte is 0x7F and the next byte is 0x09.
     */
    public static final int id7f0903f0 = 2131297264;
    public static final int id7f090664 = 2131297892;
    public static final int id7f090178 = 2131296632;
    public static final int id7f090184 = 2131296644;
    public static final int id7f090625 = 2131297829;
    public static final int id7f090086 = 2131296390;
    public static final int id7f090602 = 2131297794;
    public static final int id7f090603 = 2131297795;
    public static final int id7f090403 = 2131297283;
    public static final int id7f0901b6 = 2131296694;
    public static final int id7f0903f3 = 2131297267;
    public static final int id7f090175 = 2131296629;
    public static final int id7f0903ef = 2131297263;
    public static final int id7f09017e = 2131296638;
    public static final int id7f0903f5 = 2131297269;
    public static final int id7f0905ca = 2131297738;
    public static final int id7f090433 = 2131297331;
    public static final int id7f0903fa = 2131297274;
    public static final int id7f0903f4 = 2131297268;
    /**
     * 2131297940, or 0x7F090694, is the largest value in this block, so the block stays below the
     * second one, which starts at 0x7F091800.
     */
    public static final int id7f090694 = 2131297940;
    public static final int id7f0903ed = 2131297261;
    /**
     * 2131296335, or 0x7F09004F, is the smallest value here. The block is not sorted, so the whole
     * of it has to be scanned to see whether a value is taken.
     */
    public static final int id7f09004f = 2131296335;
    public static final int id7f090401 = 2131297281;
    public static final int id7f09068f = 2131297935;
    public static final int id7f090605 = 2131297797;
    public static final int id7f09062d = 2131297837;
    public static final int id7f090177 = 2131296631;
    public static final int id7f090600 = 2131297792;
    public static final int id7f090179 = 2131296633;
    public static final int id7f0904cb = 2131297483;
    public static final int id7f0905ff = 2131297791;
    public static final int id7f090087 = 2131296391;
    public static final int id7f09018d = 2131296653;
    public static final int id7f0905dd = 2131297757;
    public static final int id7f090088 = 2131296392;
    public static final int id7f090622 = 2131297826;
    public static final int id7f0905fe = 2131297790;
    /**
     * As constant variables, these can be used directly as switch case labels.
     */
    public static final int id7f0903e8 = 2131297256;
    public static final int id7f0903f7 = 2131297271;
    public static final int id7f0903f9 = 2131297273;
    public static final int id7f0903fc = 2131297276;
    public static final int id7f0903ee = 2131297262;
    public static final int id7f0903fd = 2131297277;
    public static final int id7f0905c8 = 2131297736;
    public static final int id7f09018a = 2131296650;
    public static final int id7f090601 = 2131297793;
    public static final int id7f090056 = 2131296342;
    public static final int id7f090667 = 2131297895;
    public static final int id7f090624 = 2131297828;
    public static final int id7f0903f8 = 2131297272;
    public static final int id7f090604 = 2131297796;
    public static final int id7f0903f6 = 2131297270;
    public static final int id7f0905c9 = 2131297737;

    // the sign-in tab's views and its tip pages (res/values/signin_public.xml)
    public static final int tipAnchorIcon = 0x7f091800;
    /**
     * The second block steps by one from 0x7F091800 at tipAnchorIcon, so each value is that base
     * plus the entry's position counted from zero. For example, signCardLayout is base + 1.
     */
    public static final int signCardLayout = 0x7f091801;
    public static final int leftGiftIcon = 0x7f091802;
    public static final int rightGiftIcon = 0x7f091803;
    public static final int levelIcon = 0x7f091804;
    public static final int coinsText = 0x7f091805;
    public static final int coinContainer = 0x7f091806;
    public static final int coinBalanceText = 0x7f091807;
    public static final int percentText = 0x7f091808;
    public static final int expandedLayout = 0x7f091809;
    public static final int expandedLottie = 0x7f09180a;
    public static final int collapsedLayout = 0x7f09180b;
    /**
     * tipText is 0x7F09180C, which is base + 12, the thirteenth entry.
     */
    public static final int tipText = 0x7f09180c;
    public static final int balanceLayout = 0x7f09180d;
    public static final int countdownView = 0x7f09180e;
    public static final int progressBar = 0x7f09180f;
    public static final int progressText = 0x7f091810;
    public static final int progressButton = 0x7f091811;
    public static final int exchangeLayout = 0x7f091812;
    public static final int entryLayout = 0x7f091813;
    public static final int secondTabLayout = 0x7f091814;
    public static final int withdrawLayout = 0x7f091815;
    public static final int dayOneText = 0x7f091816;
    public static final int dayTwoText = 0x7f091817;
    public static final int dayThreeText = 0x7f091818;
    public static final int dayFourText = 0x7f091819;
    public static final int dayFiveText = 0x7f09181a;
    public static final int daySixText = 0x7f09181b;
    /**
     * expandedTipAnchorIcon is 0x7F09181C and tipAnchorIcon is the base, so the two names hold
     * separate values.
     */
    public static final int expandedTipAnchorIcon = 0x7f09181c;
    public static final int cashText = 0x7f09181d;
    public static final int secondLottie = 0x7f09181e;
    public static final int loadingIcon = 0x7f09181f;
    /**
     * loadingPage, at base + 0x20, closes a run of 33 consecutive values; the next unused value
     * after it is 0x7F091821.
     */
    public static final int loadingPage = 0x7f091820;
}
