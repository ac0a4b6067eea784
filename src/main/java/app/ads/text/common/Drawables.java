package app.ads.text.common;

/** Backgrounds of a carousel slot: highlighted and plain (signin_public.xml). */
public final class Drawables {
    public static final int carousel_item_focused = 0x7f080e00;
    public static final int carousel_item_normal = 0x7f080e01;

    private Drawables() {
    }
}
