/*
 * Pairs an attribute array with positions into it. attrIds lists attribute IDs, and each STYLE
 * constant is an index into attrIds, the shape Android's obtainStyledAttributes works with, where
 * the returned TypedArray is read at such indices. The index constants must stay in step with the
 * array: moving, adding or removing an entry shifts every index after it.
 */
package app.ids;

public final class StyleableIds {
    /**
     * Each of the 65 constants names a different slot. Indices run from 0x00 (STYLE_56) to 0x42
     * (STYLE_30), that is 0 to 66, matching the 67 entries of attrIds. The constants are not
     * listed in index order.
     */
    public static final int STYLE_1 = 0x00000011;
    public static final int STYLE_2 = 0x00000032;
    public static final int STYLE_3 = 0x00000006;
    public static final int STYLE_4 = 0x0000003a;
    public static final int STYLE_5 = 0x00000009;
    public static final int STYLE_6 = 0x00000030;
    public static final int STYLE_7 = 0x00000001;
    public static final int STYLE_8 = 0x0000002a;
    public static final int STYLE_9 = 0x0000002b;
    public static final int STYLE_10 = 0x0000001e;
    public static final int STYLE_11 = 0x0000000c;
    public static final int STYLE_12 = 0x00000012;
    public static final int STYLE_13 = 0x00000004;
    public static final int STYLE_14 = 0x00000010;
    public static final int STYLE_15 = 0x00000036;
    public static final int STYLE_16 = 0x00000008;
    public static final int STYLE_17 = 0x00000014;
    public static final int STYLE_18 = 0x00000023;
    public static final int STYLE_19 = 0x0000001f;
    public static final int STYLE_20 = 0x0000001a;
    public static final int STYLE_21 = 0x00000013;
    public static final int STYLE_22 = 0x00000035;
    public static final int STYLE_23 = 0x0000000e;
    public static final int STYLE_24 = 0x0000001d;
    public static final int STYLE_25 = 0x00000034;
    public static final int STYLE_26 = 0x00000041;
    public static final int STYLE_27 = 0x0000003f;
    public static final int STYLE_28 = 0x0000002d;
    public static final int STYLE_29 = 0x00000031;
    /**
     * STYLE_30 holds the largest index, 66, which is the last slot of attrIds; any larger value
     * would fall outside the array.
     */
    public static final int STYLE_30 = 0x00000042;
    public static final int STYLE_31 = 0x00000005;
    public static final int STYLE_32 = 0x00000028;
    public static final int STYLE_33 = 0x00000007;
    public static final int STYLE_34 = 0x00000020;
    public static final int STYLE_35 = 0x00000026;
    public static final int STYLE_36 = 0x00000039;
    public static final int STYLE_37 = 0x0000003c;
    public static final int STYLE_38 = 0x00000002;
    public static final int STYLE_39 = 0x0000000b;
    public static final int STYLE_40 = 0x00000024;
    public static final int STYLE_41 = 0x00000040;
    public static final int STYLE_42 = 0x00000003;
    public static final int STYLE_43 = 0x0000002e;
    public static final int STYLE_44 = 0x00000025;
    public static final int STYLE_45 = 0x0000000d;
    public static final int STYLE_46 = 0x00000037;
    public static final int STYLE_47 = 0x00000017;
    public static final int STYLE_48 = 0x00000019;
    public static final int STYLE_49 = 0x0000001b;
    public static final int STYLE_50 = 0x0000000f;
    public static final int STYLE_51 = 0x0000001c;
    public static final int STYLE_52 = 0x00000021;
    public static final int STYLE_53 = 0x0000003d;
    public static final int STYLE_54 = 0x0000000a;
    public static final int STYLE_55 = 0x00000029;
    public static final int STYLE_56 = 0x00000000;
    public static final int STYLE_57 = 0x00000033;
    public static final int STYLE_58 = 0x0000002f;
    public static final int STYLE_59 = 0x0000003e;
    public static final int STYLE_60 = 0x00000018;
    public static final int STYLE_61 = 0x0000002c;
    public static final int STYLE_62 = 0x0000003b;
    public static final int STYLE_63 = 0x00000016;
    public static final int STYLE_64 = 0x00000038;
    public static final int STYLE_65 = 0x00000022;

    /**
     * The 67 IDs are in strictly ascending order, which obtainStyledAttributes requires when it
     * matches attributes. A new ID must go in at its sorted place, and every index constant at or
     * past that place must be raised by one. Only 65 constants cover these 67 slots: indices 21
     * and 39 have no named constant.
     */
    public static final int[] attrIds = {
        0x7f040029,
        0x7f04002f,
        0x7f04007e,
        0x7f04007f,
        0x7f040136,
        0x7f040137,
        0x7f040138,
        0x7f040139,
        0x7f04013a,
        0x7f04013b,
        0x7f04013c,
        0x7f04013d,
        0x7f04013e,
        0x7f040142,
        0x7f040143,
        0x7f040144,
        0x7f040145,
        0x7f040146,
        0x7f040147,
        0x7f040148,
        0x7f04014f,
        0x7f040150,
        0x7f040151,
        0x7f0401bd,
        0x7f0401ff,
        0x7f040200,
        0x7f040201,
        0x7f040202,
        0x7f040203,
        0x7f0402c6,
        0x7f0402c7,
        0x7f040337,
        0x7f040338,
        0x7f040339,
        0x7f04039d,
        0x7f04039e,
        0x7f04039f,
        0x7f0403c5,
        0x7f0403c6,
        0x7f0403c7,
        0x7f040416,
        0x7f040417,
        0x7f040419,
        0x7f040428,
        0x7f040429,
        0x7f040447,
        0x7f040448,
        0x7f040449,
        0x7f04044a,
        0x7f04044b,
        0x7f04044c,
        0x7f0404ff,
        0x7f040500,
        0x7f040501,
        0x7f040502,
        0x7f040503,
        0x7f040504,
        0x7f040505,
        0x7f040506,
        0x7f040507,
        0x7f040508,
        0x7f040509,
        0x7f04050a,
        0x7f04050b,
        0x7f04050c,
        0x7f04050d,
        0x7f040544
    };
}
