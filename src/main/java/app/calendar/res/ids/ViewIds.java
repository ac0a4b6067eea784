/*
 * Integer constants for view ids, split into 82 numbered entries and 78 named entries. All are
 * compile-time constants, so they can be used as switch case labels and are inlined into the
 * classes that use them. Changing one therefore requires recompiling those classes.
 */
package app.calendar.res.ids;

/**
 * View resource ids.
 */

public final class ViewIds {

    /**
     * Numbered entries are ordered by their suffix, not by their value. For example, viewId33 at
     * 2131297493 and viewId14 at 2131297494 differ by one but sit far apart in the list.
     */
    public static final int viewId01 = 2131296676;
    public static final int viewId02 = 2131297779;
    public static final int viewId03 = 2131296504;
    public static final int viewId04 = 2131297787;
    public static final int viewId05 = 2131296520;
    public static final int viewId06 = 2131297773;
    public static final int viewId07 = 2131296428;
    public static final int viewId08 = 2131297861;
    public static final int viewId09 = 2131297855;
    public static final int viewId10 = 2131297846;
    public static final int viewId11 = 2131297751;
    public static final int viewId12 = 2131297759;
    public static final int viewId13 = 2131297860;
    public static final int viewId14 = 2131297494;
    public static final int viewId15 = 2131296523;
    public static final int viewId16 = 2131296683;
    public static final int viewId17 = 2131296502;
    public static final int viewId18 = 2131296675;
    public static final int viewId19 = 2131297783;
    public static final int viewId20 = 2131296506;
    public static final int viewId21 = 2131297305;
    public static final int viewId22 = 2131297870;
    public static final int viewId23 = 2131297711;
    public static final int viewId24 = 2131297536;
    public static final int viewId25 = 2131297488;
    public static final int viewId26 = 2131297873;
    public static final int viewId27 = 2131297854;
    public static final int viewId28 = 2131297821;
    public static final int viewId29 = 2131297304;
    public static final int viewId30 = 2131297782;
    public static final int viewId31 = 2131296525;
    public static final int viewId32 = 2131296400;
    public static final int viewId33 = 2131297493;
    public static final int viewId34 = 2131297781;
    public static final int viewId35 = 2131297815;
    public static final int viewId36 = 2131297812;
    public static final int viewId37 = 2131297762;
    public static final int viewId38 = 2131297774;
    public static final int viewId39 = 2131297816;
    public static final int viewId40 = 2131296503;
    public static final int viewId41 = 2131297740;
    /**
     * viewId42, at 2131297918, is the largest numbered value and lies below 2131298816, the first
     * named value, so no number appears in both groups.
     */
    public static final int viewId42 = 2131297918;
    public static final int viewId43 = 2131296505;
    public static final int viewId44 = 2131297539;
    public static final int viewId45 = 2131297734;
    public static final int viewId46 = 2131297786;
    public static final int viewId47 = 2131297863;
    public static final int viewId48 = 2131297800;
    public static final int viewId49 = 2131296429;
    public static final int viewId50 = 2131296522;
    public static final int viewId51 = 2131297732;
    public static final int viewId52 = 2131297813;
    public static final int viewId53 = 2131296474;
    public static final int viewId54 = 2131297763;
    public static final int viewId55 = 2131297733;
    public static final int viewId56 = 2131297883;
    public static final int viewId57 = 2131297858;
    public static final int viewId58 = 2131297875;
    public static final int viewId59 = 2131296524;
    public static final int viewId60 = 2131297784;
    public static final int viewId61 = 2131297320;
    public static final int viewId62 = 2131297379;
    public static final int viewId63 = 2131297491;
    public static final int viewId64 = 2131296670;
    public static final int viewId65 = 2131297492;
    public static final int viewId66 = 2131297709;
    public static final int viewId67 = 2131297887;
    public static final int viewId68 = 2131297805;
    public static final int viewId69 = 2131296521;
    public static final int viewId70 = 2131297749;
    public static final int viewId71 = 2131296405;
    public static final int viewId72 = 2131297780;
    public static final int viewId73 = 2131297772;
    public static final int viewId74 = 2131297806;
    public static final int viewId75 = 2131297321;
    public static final int viewId76 = 2131297760;
    public static final int viewId77 = 2131297820;
    public static final int viewId78 = 2131297847;
    public static final int viewId79 = 2131297798;
    public static final int viewId80 = 2131297315;
    public static final int viewId81 = 2131297785;
    public static final int viewId82 = 2131297710;

    /**
     * The names the calendar code uses (bindings, adapters, dialogs, tab host); each value is pinned to a
     * resource of its type in res/values/cal_public.xml.
     */
    public static final int applyButton = 2131298816;
    public static final int avatarView = 2131298817;
    public static final int badgeView = 2131298818;
    public static final int bottomText = 2131298819;
    public static final int buttonsUnitText = 2131298820;
    public static final int cancelButton = 2131298821;
    public static final int cancelText = 2131298822;
    public static final int captionView = 2131298823;
    public static final int checkBox = 2131298824;
    public static final int containerLayout = 2131298825;
    public static final int contentLayout = 2131298826;
    public static final int contentPanel = 2131298827;
    public static final int datePicker = 2131298828;
    public static final int dateView = 2131298829;
    public static final int divider = 2131298830;
    public static final int editText = 2131298831;
    public static final int endInput = 2131298832;
    public static final int endLayout = 2131298833;
    public static final int eventList = 2131298834;
    public static final int firstShapeText = 2131298835;
    public static final int firstTab = 2131298836;
    public static final int footerPanel = 2131298837;
    public static final int footerView = 2131298838;
    public static final int footnoteView = 2131298839;
    public static final int fourthTab = 2131298840;
    public static final int headerArea = 2131298841;
    public static final int headerIcon = 2131298842;
    public static final int hintText = 2131298843;
    public static final int hintView = 2131298844;
    public static final int iconView = 2131298845;
    public static final int imageView = 2131298846;
    public static final int inputEdit = 2131298847;
    public static final int inputPanel = 2131298848;
    /**
     * For example, labelView is 34th in the list, so its value is 2131298816 + 33 = 2131298849.
     */
    public static final int labelView = 2131298849;
    public static final int leftLabelView = 2131298850;
    public static final int leftPanel = 2131298851;
    public static final int listTitle = 2131298852;
    public static final int mainLabel = 2131298853;
    public static final int middleLayout = 2131298854;
    public static final int monthCalendar = 2131298855;
    public static final int noteView = 2131298856;
    public static final int okText = 2131298857;
    public static final int recyclerView = 2131298858;
    public static final int remarkView = 2131298859;
    public static final int resetButton = 2131298860;
    public static final int rightLabelView = 2131298861;
    public static final int rightPanel = 2131298862;
    public static final int roundedAvatar = 2131298863;
    public static final int secondShapeText = 2131298864;
    public static final int secondTab = 2131298865;
    public static final int shapeButton = 2131298866;
    public static final int shapeText = 2131298867;
    public static final int startInput = 2131298868;
    public static final int startLayout = 2131298869;
    public static final int subtitleText = 2131298870;
    public static final int summaryView = 2131298871;
    public static final int tabGroup = 2131298872;
    public static final int tabPager = 2131298873;
    public static final int thirdShapeText = 2131298874;
    public static final int thirdTab = 2131298875;
    public static final int timeView = 2131298876;
    public static final int tipView = 2131298877;
    public static final int titleText = 2131298878;
    public static final int todayText = 2131298879;
    public static final int toolbar = 2131298880;
    public static final int unitText = 2131298881;
    public static final int viewIdBillList = 2131298882;
    public static final int viewIdPrice = 2131298883;
    public static final int viewIdSummary = 2131298884;
    public static final int viewIdText = 2131298885;
    public static final int viewIdTime = 2131298886;
    public static final int viewIdTotal = 2131298887;
    /**
     * This is a different constant from LayoutIds.weekCalendar, which holds 2131495435, so
     * references must name the class to get the view id.
     */
    public static final int weekCalendar = 2131298888;
    public static final int weekNote = 2131298889;
    public static final int weekRecyclerView = 2131298890;
    public static final int weekTitle = 2131298891;
    public static final int weekdayText = 2131298892;
    /**
     * Last of the 78 named entries: 2131298816 + 77 = 2131298893.
     */
    public static final int yearText = 2131298893;
}
