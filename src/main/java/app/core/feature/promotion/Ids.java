package app.core.feature.promotion;

/** View ids of the wallet's withdraw tier rows and its tip footers. */
public final class Ids {
    public static final int tv_title = 0x7f091108;
    public static final int tv_un_available = 0x7f091109;
    public static final int iv_available = 0x7f09110a;
    public static final int tv_price = 0x7f09110b;
    public static final int txv_share = 0x7f09110c;
    public static final int iv_bounce = 0x7f09110d;
    public static final int tv_empty = 0x7f09110e;

    private Ids() {
    }
}
