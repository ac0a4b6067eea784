/*
 * Ten ID constants, all distinct. The numbered names do not follow the values' order, so one
 * constant can never be inferred from another by counting.
 */
package app.ids;

public final class IdIds {
    public static final int ID_1 = 0x7f10000d;
    public static final int ID_2 = 0x7f100007;
    public static final int ID_3 = 0x7f10000b;
    public static final int ID_4 = 0x7f100010;
    public static final int ID_5 = 0x7f100004;
    public static final int ID_6 = 0x7f10000c;
    public static final int ID_7 = 0x7f10000e;
    public static final int ID_8 = 0x7f100009;
    public static final int ID_9 = 0x7f10000a;
    public static final int ID_10 = 0x7f100006;
}
