package app.ads.text.common;

/** Layouts of the lucky-wheel carousel (app.main.CarouselView / CarouselItemView), pinned in res/values/signin_public.xml. */
public final class Layouts {
    public static final int carousel_item = 0x7f0c0e00;
    public static final int carousel_view = 0x7f0c0e01;

    private Layouts() {
    }
}
