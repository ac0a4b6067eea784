/*
 * Holds drawable resource ids as static final int constants, declared in alphabetical order of
 * name rather than of value. Java inlines such constants into the classes that read them, so
 * changing a value here means recompiling those classes too.
 */
package app.tabs.ui;

public final class DrawableIds {
    public static final int drawableBadge = 2131231922;
    public static final int drawableBell = 2131231923;
    public static final int drawableCalendar = 2131231921;
    public static final int drawableChevron = 2131231927;
    public static final int drawableClose = 2131231932;
    public static final int drawableFolder = 2131231936;
    public static final int drawableHome = 2131231925;
    public static final int drawableIcon = 2131231920;
    public static final int drawableImage = 2131231935;
    public static final int drawableInfo = 2131231929;
    public static final int drawableList = 2131231924;
    public static final int drawableLock = 2131231938;
    public static final int drawableMail = 2131231937;
    public static final int drawableMenu = 2131231928;
    public static final int drawablePhone = 2131231933;
    public static final int drawableSearch = 2131231926;
    public static final int drawableStar = 2131231971;
    public static final int drawableUser = 2131231939;
}
