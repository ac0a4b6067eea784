/*
 * Holds an array of attribute resource ids, plus named constants that give positions within that
 * array.
 */
package app.res.attrs;

public final class AttrIds {

    /**
     * The ids are consecutive, so position i holds the first id plus i. There are 22 entries, at
     * indices 0 to 21.
     */
    public static final int[] ATTR_IDS = {2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280};
    /**
     * Each ATTR_n equals n and is an index into ATTR_IDS, not an id itself; for example, ATTR_10
     * selects 2130969269.
     */
    public static final int ATTR_0 = 0;
    public static final int ATTR_1 = 1;
    public static final int ATTR_10 = 10;
    public static final int ATTR_11 = 11;
    public static final int ATTR_12 = 12;
    public static final int ATTR_13 = 13;
    public static final int ATTR_14 = 14;
    public static final int ATTR_15 = 15;
    public static final int ATTR_16 = 16;
    public static final int ATTR_17 = 17;
    public static final int ATTR_18 = 18;
    public static final int ATTR_19 = 19;
    public static final int ATTR_2 = 2;
    public static final int ATTR_20 = 20;
    public static final int ATTR_21 = 21;
    public static final int ATTR_3 = 3;
    public static final int ATTR_4 = 4;
    public static final int ATTR_5 = 5;
    public static final int ATTR_6 = 6;
    public static final int ATTR_7 = 7;
    public static final int ATTR_8 = 8;
    public static final int ATTR_9 = 9;
}
