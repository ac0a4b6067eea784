/*
 * Lists light and dark background pairs for the two countdown dialogs; each dialog takes one
 * drawable from every pair according to its isDarkTheme flag. Entries prefixed simple belong to
 * SimpleCountdownDialog, the others to the root, icon, title and badge of CountdownDialog.
 */
package app.ads.ui;

/**
 * 图片资源 id。
 */
public final class DrawableIds {
    public static final int simpleIconLightBg = 2131231089;
    public static final int textLightBg = 2131231103;
    public static final int closeDarkBg = 2131231084;
    public static final int simpleIconDarkBg = 2131231087;
    public static final int iconLightBg = 2131231091;
    public static final int rootLightBg = 2131231082;
    public static final int simpleRootLightBg = 2131231088;
    public static final int iconDarkBg = 2131231090;
    public static final int rootDarkBg = 2131231085;
    public static final int simpleRootDarkBg = 2131231086;
    public static final int textDarkBg = 2131231104;
    public static final int closeLightBg = 2131231083;
}
