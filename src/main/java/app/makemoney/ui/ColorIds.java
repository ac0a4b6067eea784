/*
 * Android color resource ids that TaskAdapter uses for title text.
 */
package app.makemoney.ui;

public final class ColorIds {

    public  static final int textHighlight = 2131100172;
    public  static final int textNormal = 2131105280;
}
