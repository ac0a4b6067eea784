/*
 * Holds the color ids that AgreementDialog resolves for its accent and link text.
 */
package app.core.lifecycle;

public final class ColorIds {
    public static final int linkColor;
    public static final int accentColor;

    static {
        linkColor = 2131100355;
        accentColor = 2131100358;
    }
}
