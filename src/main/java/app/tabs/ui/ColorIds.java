package app.tabs.ui;

/**
 * Colour resource identifiers.
 */
public final class ColorIds {
    public static final int axisColor = 2131105536; // 0x7f061700
}
