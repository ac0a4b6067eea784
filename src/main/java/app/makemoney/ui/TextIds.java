/*
 * Compile-time integer constants naming two text style resource ids.
 */
package app.makemoney.ui;

public final class TextIds {

    public static final int textStyleA = 2131755351;

    public static final int textStyleB = 2131755353;
}
