package app.ads.text.common;

/** View ids of the lucky-wheel carousel: its 8 slots, the action button and a slot's views (signin_public.xml). */
public final class ViewIds {
    public static final int item_background = 0x7f090e00;
    public static final int item_title = 0x7f090e01;
    public static final int carousel_item_1 = 0x7f090e02;
    public static final int carousel_item_2 = 0x7f090e03;
    public static final int carousel_item_3 = 0x7f090e04;
    public static final int carousel_item_4 = 0x7f090e05;
    public static final int carousel_item_5 = 0x7f090e06;
    public static final int carousel_item_6 = 0x7f090e07;
    public static final int carousel_item_7 = 0x7f090e08;
    public static final int carousel_item_8 = 0x7f090e09;
    public static final int carousel_action = 0x7f090e0a;

    private ViewIds() {
    }
}
