package app.calendar.res.ids;

/**
 * View resource ids.
 */

public final class ViewIds {

    /**
     * The names follow list position, not id order. For example, viewId01 is 2131296676, while
     * viewId03 is smaller at 2131296504. These are plain literals that every caller inlines at
     * compile time. If a resource is renumbered, both this file and every user must be rebuilt,
     * and nothing here checks that an id still exists.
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

}
