/*
 * Holds fixed positions into one list of forty attribute resource ids, so code can pick a single
 * id by name instead of by a bare number. Each attrIndexN constant equals N, and resourceIds is
 * the list those positions point into. The constants are listed out of numeric order, but together
 * they cover every position from 0 to 39 exactly once, matching the length of resourceIds.
 */
package app.widget.style;

// Styleable attribute ids and the index of each within the array.
public final class AttrIds {
    /**
     * Each value is a zero-based position in resourceIds. For example, attrIndex17 reads
     * resourceIds[17], so these values stay valid only while the array keeps its forty entries in
     * their present order.
     */
    public static final int attrIndex17 = 17;
    public static final int attrIndex6 = 6;
    public static final int attrIndex9 = 9;
    public static final int attrIndex1 = 1;
    public static final int attrIndex29 = 29;
    public static final int attrIndex12 = 12;
    public static final int attrIndex18 = 18;
    public static final int attrIndex4 = 4;
    public static final int attrIndex16 = 16;
    public static final int attrIndex8 = 8;
    public static final int attrIndex20 = 20;
    public static final int attrIndex34 = 34;
    public static final int attrIndex30 = 30;
    public static final int attrIndex25 = 25;
    public static final int attrIndex19 = 19;
    public static final int attrIndex14 = 14;
    public static final int attrIndex28 = 28;
    public static final int attrIndex5 = 5;
    public static final int attrIndex38 = 38;
    public static final int attrIndex7 = 7;
    public static final int attrIndex31 = 31;
    public static final int attrIndex37 = 37;
    public static final int attrIndex2 = 2;
    public static final int attrIndex11 = 11;
    public static final int attrIndex35 = 35;
    public static final int attrIndex3 = 3;
    public static final int attrIndex36 = 36;
    public static final int attrIndex13 = 13;
    public static final int attrIndex22 = 22;
    public static final int attrIndex24 = 24;
    public static final int attrIndex26 = 26;
    public static final int attrIndex15 = 15;
    public static final int attrIndex27 = 27;
    public static final int attrIndex32 = 32;
    public static final int attrIndex10 = 10;
    public static final int attrIndex39 = 39;
    public static final int attrIndex0 = 0;
    public static final int attrIndex23 = 23;
    public static final int attrIndex21 = 21;
    public static final int attrIndex33 = 33;

    /**
     * Forty ids in ascending order. Inserting, removing or reordering an entry shifts which id
     * every constant after that point selects, and any constant would then point at the wrong
     * attribute or past the end.
     */
    public static final int[] resourceIds = {
        2130969116, 2130969117, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
        2130969126, 2130969127, 2130969128, 2130969129, 2130969693, 2130969694, 2130969695, 2130969696,
        2130969697, 2130969698, 2130969699, 2130969700, 2130969701, 2130969702, 2130969703, 2130969704,
        2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969712, 2130969713, 2130969829,
        2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
        2130969838
    };
}
