/*
 * Holds layout resource IDs as int constants. Each decimal value matches the hex in its field
 * name, e.g. 2131492896 is 0x7F0C0020, and the last is a compile-time constant.
 */
package app.core.feature.ads;

/**
 * 布局 ID 常量
 */
public final class LayoutIds {
    public static final int LAYOUT_7F0C0020;
    public static final int LAYOUT_7F0C0021;
    public static final int LAYOUT_7F0C0022;
    public static final int LAYOUT_7F0C0023;
    public static final int layout = 0x7f0c0b00; // the ad overlay view (AdsChannelImpl.createAdView), layout ads_overlay

    static {
        LAYOUT_7F0C0022 = 2131492898;
        LAYOUT_7F0C0020 = 2131492896;
        LAYOUT_7F0C0023 = 2131492899;
        LAYOUT_7F0C0021 = 2131492897;
    }
}
