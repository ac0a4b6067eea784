/*
 * Eight color ID constants, all distinct. Declaration order does not follow value order, so the
 * numbered suffix says nothing about a value.
 */
package app.ids;

public final class ColorResIds {
    public static final int COLOR_1 = 0x7f06000a;
    public static final int COLOR_2 = 0x7f060002;
    public static final int COLOR_3 = 0x7f060008;
    public static final int COLOR_4 = 0x7f060000;
    public static final int COLOR_5 = 0x7f060009;
    public static final int COLOR_6 = 0x7f060006;
    public static final int COLOR_7 = 0x7f060007;
    public static final int COLOR_8 = 0x7f060001;
}
