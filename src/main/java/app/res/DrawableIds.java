/*
 * Holds two drawable resource ids as fixed integer constants.
 */
package app.res;

public final class DrawableIds {

    public static final int border_thick_right_outside = 2131231778;
    public static final int selector = 2131231779;
}
