package app.core.feature.promotion;

/** Texts of a withdraw tier row. */
public final class Strings {
    public static final int percent_format = 0x7f101102;
    public static final int share_text_available = 0x7f101103;
    public static final int share_text_unavailable = 0x7f101104;

    private Strings() {
    }
}
