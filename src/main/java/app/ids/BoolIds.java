/*
 * Four boolean ID constants, all with distinct values.
 */
package app.ids;

public final class BoolIds {
    public static final int BOOL_1 = 0x7f0a0002;
    public static final int BOOL_2 = 0x7f0a0000;
    public static final int BOOL_3 = 0x7f0a0003;
    public static final int BOOL_4 = 0x7f0a0001;
}
