package app.res;

public final class AttrIds {

    public static final int border_thick_right_outside = 2130772004;
    public static final int selector = 2130772005;
}
