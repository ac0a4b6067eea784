package app.res;

public final class ResIdsCore {

    public static final int animated_tabbar_fill_3 = 2131755387;
    public static final int animated_tabbar_fill_s = 2131755404;
    public static final int animated_tabbar_fill_drop = 2131755394;
    public static final int animated_tabbar_fill_shine = 2131755396;
    public static final int animated_tabbar_fill_5 = 2131755389;
    public static final int animated_tabbar_fill_2 = 2131755398;
    public static final int animated_tabbar = 2131755403;
    public static final int animated_tabbar_fill_1 = 2131755397;
    public static final int animated_tabbar_fill_shine_2 = 2131755405;
    public static final int animated_tabbar_fill_4 = 2131755391;
    public static final int animated_tabbar_fill = 2131755411;
    public static final int animated_tabbar_fill_shine_1 = 2131755383;
    public static final int animated_tabbar_fill_m = 2131755412;
}
