/*
 * Six string ID constants with distinct, consecutive values, declared in a different order from
 * their numeric order.
 */
package app.ids;

public final class StringIds {
    public static final int STRING_1 = 0x7f080438;
    public static final int STRING_2 = 0x7f08043b;
    public static final int STRING_3 = 0x7f080436;
    public static final int STRING_4 = 0x7f080439;
    public static final int STRING_5 = 0x7f08043a;
    public static final int STRING_6 = 0x7f080437;
}
