/*
 * Seven flag ID constants with distinct values. Together the values form one unbroken run, though
 * the constants are declared out of order.
 */
package app.ids;

public final class FlagIds {
    public static final int FLAG_1 = 0x7f050002;
    public static final int FLAG_2 = 0x7f050005;
    public static final int FLAG_3 = 0x7f050000;
    public static final int FLAG_4 = 0x7f050006;
    public static final int FLAG_5 = 0x7f050003;
    public static final int FLAG_6 = 0x7f050004;
    public static final int FLAG_7 = 0x7f050001;
}
