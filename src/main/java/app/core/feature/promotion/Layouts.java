package app.core.feature.promotion;

/** Layouts of the wallet's withdraw tier rows and its tip footers. */
public final class Layouts {
    public static final int item_percent_reward = 0x7f0c1104;
    public static final int bounce_loading_footer = 0x7f0c1105;
    public static final int small_bounce_loading_footer = 0x7f0c1106;

    private Layouts() {
    }
}
