package app.res;

public final class AttrIds {

    public static final int border_thick_right_outside = 2130772004;
    public static final int selector = 2130772005;
    // part wallet: the wallet page's enter and exit animations
    public static final int anim_enter = 0x7f121100;
    public static final int anim_exit = 0x7f121101;
}
