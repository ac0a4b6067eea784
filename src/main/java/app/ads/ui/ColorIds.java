/*
 * Holds the light and dark countdown background colours that SimpleCountdownDialog chooses between
 * by its theme flag.
 */
package app.ads.ui;

/**
 * 颜色资源 id。
 */
public final class ColorIds {
    public static final int colorLight = 2131099714;
    public static final int colorDark = 2131099715;
}
