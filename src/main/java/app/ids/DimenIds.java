/*
 * Eleven dimension ID constants, all distinct. The values are not in declaration order, so a DIMEN
 * suffix does not track its value, and adding an entry means checking for collisions by value.
 */
package app.ids;

public final class DimenIds {
    public static final int DIMEN_1 = 0x7f07000a;
    public static final int DIMEN_2 = 0x7f07000d;
    public static final int DIMEN_3 = 0x7f070004;
    public static final int DIMEN_4 = 0x7f070007;
    public static final int DIMEN_5 = 0x7f07000c;
    public static final int DIMEN_6 = 0x7f070000;
    public static final int DIMEN_7 = 0x7f070008;
    public static final int DIMEN_8 = 0x7f07000b;
    public static final int DIMEN_9 = 0x7f070005;
    public static final int DIMEN_10 = 0x7f070006;
    public static final int DIMEN_11 = 0x7f070003;
}
