/*
 * Holds two kinds of fixed integer tables: named int positions and int arrays whose values are
 * each in strictly ascending order with no repeats inside one array. The class has no methods, so
 * all use is by reading fields directly. A position constant only has meaning against the array it
 * is paired with, because one value can sit at different positions in different arrays. For
 * example, 2130969612 is at position 20 in ATTRS_0101011F_22, at 37 in ATTRS_01010034_42 and at 0
 * in ATTRS_7F04040C_2.
 */
package app.res.ui.styleable;

/**
 * Every member is a public static final constant set once at class initialisation, so there is no
 * instance state and nothing to call in order.
 */
public final class MediaStoreUris {
    /**
     * Each INDEX field is a compile-time constant, so javac copies its value into every class that
     * reads it. A changed value here only takes effect in callers once they are recompiled too.
     * Many fields share one value: 0 alone is held by INDEX_0_1 through INDEX_0_30. Editing one of
     * them therefore leaves the others, and the code reading them, unchanged.
     */
    public static final int INDEX_0_1 = 0;
    public static final int INDEX_28_1 = 28;
    public static final int INDEX_13_1 = 13;
    public static final int INDEX_17_1 = 17;
    public static final int INDEX_0_2 = 0;
    public static final int INDEX_9_1 = 9;
    public static final int INDEX_6_1 = 6;
    /**
     * 60 is a valid position only in the 67-entry array, ATTRS_0101000E_67. The next longest array
     * has 42 entries, so its positions run 0 to 41. The same limit applies to every INDEX value
     * here from 42 upward.
     */
    public static final int INDEX_60_1 = 60;
    public static final int INDEX_7_1 = 7;
    public static final int INDEX_6_2 = 6;
    public static final int INDEX_4_1 = 4;
    public static final int INDEX_2_1 = 2;
    public static final int INDEX_17_2 = 17;
    public static final int INDEX_5_1 = 5;
    public static final int INDEX_7_2 = 7;
    public static final int INDEX_0_3 = 0;
    /**
     * Position 1 is already past the end of the four single-entry arrays (ATTRS_7F040053_1,
     * ATTRS_7F04035A_1, ATTRS_7F04005A_1, ATTRS_7F0404CC_1), where only 0 is valid.
     */
    public static final int INDEX_1_1 = 1;
    public static final int INDEX_2_2 = 2;
    public static final int INDEX_1_2 = 1;
    /**
     * 38 fits only arrays longer than 38 entries, which here means ATTRS_01010034_42 and
     * ATTRS_0101000E_67. In the first of those it selects 2130969615, the entry right after
     * 2130969612 at 37.
     */
    public static final int INDEX_38_1 = 38;
    public static final int INDEX_13_2 = 13;
    public static final int INDEX_4_2 = 4;
    public static final int INDEX_1_3 = 1;
    public static final int INDEX_8_1 = 8;
    public static final int INDEX_7_3 = 7;
    public static final int INDEX_10_1 = 10;
    public static final int INDEX_3_1 = 3;
    public static final int INDEX_20_1 = 20;
    public static final int INDEX_6_3 = 6;
    public static final int INDEX_34_1 = 34;
    public static final int INDEX_1_4 = 1;
    public static final int INDEX_6_4 = 6;
    public static final int INDEX_14_1 = 14;
    public static final int INDEX_31_1 = 31;
    public static final int INDEX_0_4 = 0;
    public static final int INDEX_0_5 = 0;
    public static final int INDEX_1_5 = 1;
    public static final int INDEX_22_1 = 22;
    public static final int INDEX_1_6 = 1;
    public static final int INDEX_28_2 = 28;
    public static final int INDEX_9_2 = 9;
    public static final int INDEX_1_7 = 1;
    public static final int INDEX_1_8 = 1;
    public static final int INDEX_20_2 = 20;
    public static final int INDEX_36_1 = 36;
    public static final int INDEX_7_4 = 7;
    public static final int INDEX_1_9 = 1;
    public static final int INDEX_2_3 = 2;
    /**
     * 45 exceeds the last position (41) of the 42-entry array, so reading any array but
     * ATTRS_0101000E_67 with it throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_45_1 = 45;
    public static final int INDEX_15_1 = 15;
    public static final int INDEX_10_2 = 10;
    public static final int INDEX_25_1 = 25;
    public static final int INDEX_2_4 = 2;
    public static final int INDEX_33_1 = 33;
    public static final int INDEX_4_3 = 4;
    public static final int INDEX_1_10 = 1;
    public static final int INDEX_3_2 = 3;
    public static final int INDEX_0_6 = 0;
    public static final int INDEX_12_1 = 12;
    public static final int INDEX_54_1 = 54;
    public static final int INDEX_50_1 = 50;
    public static final int INDEX_8_2 = 8;
    public static final int INDEX_0_7 = 0;
    public static final int INDEX_1_11 = 1;
    public static final int INDEX_53_1 = 53;
    public static final int INDEX_5_2 = 5;
    public static final int INDEX_1_12 = 1;
    public static final int INDEX_6_5 = 6;
    public static final int INDEX_46_1 = 46;
    public static final int INDEX_0_8 = 0;
    public static final int INDEX_0_9 = 0;
    public static final int INDEX_13_3 = 13;
    public static final int INDEX_11_1 = 11;
    public static final int INDEX_44_1 = 44;
    public static final int INDEX_4_4 = 4;
    public static final int INDEX_20_3 = 20;
    public static final int INDEX_16_1 = 16;
    public static final int INDEX_3_3 = 3;
    public static final int INDEX_41_1 = 41;
    public static final int INDEX_36_2 = 36;
    public static final int INDEX_47_1 = 47;
    public static final int INDEX_19_1 = 19;
    public static final int INDEX_19_2 = 19;
    public static final int INDEX_2_5 = 2;
    public static final int INDEX_29_1 = 29;
    public static final int INDEX_31_2 = 31;
    public static final int INDEX_17_3 = 17;
    public static final int INDEX_0_10 = 0;
    public static final int INDEX_13_4 = 13;
    public static final int INDEX_8_3 = 8;
    public static final int INDEX_19_3 = 19;
    public static final int INDEX_59_1 = 59;
    public static final int INDEX_9_3 = 9;
    public static final int INDEX_37_1 = 37;
    public static final int INDEX_3_4 = 3;
    public static final int INDEX_30_1 = 30;
    public static final int INDEX_27_1 = 27;
    public static final int INDEX_2_6 = 2;
    public static final int INDEX_12_2 = 12;
    public static final int INDEX_10_3 = 10;
    public static final int INDEX_7_5 = 7;
    public static final int INDEX_48_1 = 48;
    public static final int INDEX_12_3 = 12;
    public static final int INDEX_11_2 = 11;
    public static final int INDEX_56_1 = 56;
    public static final int INDEX_0_11 = 0;
    public static final int INDEX_11_3 = 11;
    public static final int INDEX_24_1 = 24;
    public static final int INDEX_7_6 = 7;
    public static final int INDEX_14_2 = 14;
    public static final int INDEX_42_1 = 42;
    public static final int INDEX_2_7 = 2;
    public static final int INDEX_22_2 = 22;
    public static final int INDEX_4_5 = 4;
    public static final int INDEX_4_6 = 4;
    public static final int INDEX_8_4 = 8;
    public static final int INDEX_22_3 = 22;
    public static final int INDEX_2_8 = 2;
    public static final int INDEX_0_12 = 0;
    public static final int INDEX_8_5 = 8;
    public static final int INDEX_64_1 = 64;
    public static final int INDEX_43_1 = 43;
    public static final int INDEX_7_7 = 7;
    public static final int INDEX_0_13 = 0;
    public static final int INDEX_25_2 = 25;
    public static final int INDEX_14_3 = 14;
    public static final int INDEX_1_13 = 1;
    public static final int INDEX_8_6 = 8;
    public static final int INDEX_24_2 = 24;
    public static final int INDEX_15_2 = 15;
    public static final int INDEX_1_14 = 1;
    public static final int INDEX_23_1 = 23;
    public static final int INDEX_16_2 = 16;
    public static final int INDEX_3_5 = 3;
    public static final int INDEX_7_8 = 7;
    public static final int INDEX_14_4 = 14;
    public static final int INDEX_20_4 = 20;
    public static final int INDEX_0_14 = 0;
    public static final int INDEX_16_3 = 16;
    public static final int INDEX_61_1 = 61;
    public static final int INDEX_3_6 = 3;
    public static final int INDEX_16_4 = 16;
    public static final int INDEX_35_1 = 35;
    public static final int INDEX_9_4 = 9;
    public static final int INDEX_0_15 = 0;
    public static final int INDEX_1_15 = 1;
    public static final int INDEX_19_4 = 19;
    public static final int INDEX_2_9 = 2;
    public static final int INDEX_51_1 = 51;
    public static final int INDEX_7_9 = 7;
    public static final int INDEX_6_6 = 6;
    public static final int INDEX_2_10 = 2;
    public static final int INDEX_2_11 = 2;
    public static final int INDEX_18_1 = 18;
    public static final int INDEX_10_4 = 10;
    public static final int INDEX_6_7 = 6;
    public static final int INDEX_23_2 = 23;
    public static final int INDEX_49_1 = 49;
    public static final int INDEX_8_7 = 8;
    public static final int INDEX_21_1 = 21;
    public static final int INDEX_5_3 = 5;
    public static final int INDEX_2_12 = 2;
    public static final int INDEX_5_4 = 5;
    public static final int INDEX_5_5 = 5;
    public static final int INDEX_19_5 = 19;
    public static final int INDEX_0_16 = 0;
    public static final int INDEX_0_17 = 0;
    public static final int INDEX_0_18 = 0;
    public static final int INDEX_18_2 = 18;
    public static final int INDEX_3_7 = 3;
    public static final int INDEX_0_19 = 0;
    public static final int INDEX_40_1 = 40;
    public static final int INDEX_7_10 = 7;
    public static final int INDEX_13_5 = 13;
    public static final int INDEX_1_16 = 1;
    public static final int INDEX_32_1 = 32;
    public static final int INDEX_8_8 = 8;
    public static final int INDEX_39_1 = 39;
    public static final int INDEX_6_8 = 6;
    public static final int INDEX_12_4 = 12;
    public static final int INDEX_9_5 = 9;
    public static final int INDEX_10_5 = 10;
    public static final int INDEX_27_2 = 27;
    public static final int INDEX_9_6 = 9;
    public static final int INDEX_55_1 = 55;
    public static final int INDEX_1_17 = 1;
    public static final int INDEX_0_20 = 0;
    public static final int INDEX_0_21 = 0;
    public static final int INDEX_3_8 = 3;
    public static final int INDEX_0_22 = 0;
    public static final int INDEX_14_5 = 14;
    public static final int INDEX_11_4 = 11;
    public static final int INDEX_65_1 = 65;
    public static final int INDEX_14_6 = 14;
    public static final int INDEX_11_5 = 11;
    public static final int INDEX_5_6 = 5;
    public static final int INDEX_4_7 = 4;
    public static final int INDEX_35_2 = 35;
    public static final int INDEX_34_2 = 34;
    public static final int INDEX_40_2 = 40;
    public static final int INDEX_5_7 = 5;
    public static final int INDEX_15_3 = 15;
    public static final int INDEX_62_1 = 62;
    public static final int INDEX_25_3 = 25;
    public static final int INDEX_3_9 = 3;
    public static final int INDEX_1_18 = 1;
    public static final int INDEX_24_3 = 24;
    public static final int INDEX_5_8 = 5;
    public static final int INDEX_7_11 = 7;
    public static final int INDEX_2_13 = 2;
    public static final int INDEX_12_5 = 12;
    public static final int INDEX_9_7 = 9;
    public static final int INDEX_0_23 = 0;
    public static final int INDEX_11_6 = 11;
    public static final int INDEX_10_6 = 10;
    public static final int INDEX_2_14 = 2;
    public static final int INDEX_0_24 = 0;
    public static final int INDEX_26_1 = 26;
    public static final int INDEX_2_15 = 2;
    public static final int INDEX_2_16 = 2;
    public static final int INDEX_15_4 = 15;
    public static final int INDEX_41_2 = 41;
    public static final int INDEX_0_25 = 0;
    public static final int INDEX_20_5 = 20;
    public static final int INDEX_2_17 = 2;
    public static final int INDEX_1_19 = 1;
    public static final int INDEX_1_20 = 1;
    public static final int INDEX_6_9 = 6;
    public static final int INDEX_0_26 = 0;
    public static final int INDEX_0_27 = 0;
    public static final int INDEX_2_18 = 2;
    public static final int INDEX_9_8 = 9;
    public static final int INDEX_2_19 = 2;
    public static final int INDEX_0_28 = 0;
    public static final int INDEX_0_29 = 0;
    public static final int INDEX_9_9 = 9;
    public static final int INDEX_8_9 = 8;
    public static final int INDEX_63_1 = 63;
    public static final int INDEX_4_8 = 4;
    public static final int INDEX_1_21 = 1;
    public static final int INDEX_2_20 = 2;
    public static final int INDEX_39_2 = 39;
    public static final int INDEX_5_9 = 5;
    public static final int INDEX_23_3 = 23;
    public static final int INDEX_32_2 = 32;
    public static final int INDEX_3_10 = 3;
    public static final int INDEX_4_9 = 4;
    public static final int INDEX_9_10 = 9;
    public static final int INDEX_21_2 = 21;
    public static final int INDEX_10_7 = 10;
    public static final int INDEX_33_2 = 33;
    public static final int INDEX_6_10 = 6;
    public static final int INDEX_1_22 = 1;
    public static final int INDEX_8_10 = 8;
    public static final int INDEX_21_3 = 21;
    public static final int INDEX_0_30 = 0;
    /**
     * 66 is the largest position held by any field and is exactly the last position of the
     * 67-entry array. Any larger value would read past its end.
     */
    public static final int INDEX_66_1 = 66;
    public static final int INDEX_2_21 = 2;
    public static final int INDEX_17_4 = 17;
    public static final int INDEX_6_11 = 6;
    public static final int INDEX_3_11 = 3;
    public static final int INDEX_26_2 = 26;
    public static final int INDEX_12_6 = 12;
    public static final int INDEX_1_23 = 1;
    public static final int INDEX_4_10 = 4;
    public static final int INDEX_6_12 = 6;
    public static final int INDEX_1_24 = 1;
    public static final int INDEX_1_25 = 1;
    public static final int INDEX_2_22 = 2;
    public static final int INDEX_3_12 = 3;
    public static final int INDEX_3_13 = 3;
    public static final int INDEX_1_26 = 1;
    public static final int INDEX_1_27 = 1;
    public static final int INDEX_29_2 = 29;
    public static final int INDEX_18_3 = 18;
    public static final int INDEX_4_11 = 4;
    public static final int INDEX_5_10 = 5;
    public static final int INDEX_4_12 = 4;
    public static final int INDEX_52_1 = 52;
    public static final int INDEX_15_5 = 15;
    public static final int INDEX_5_11 = 5;
    public static final int INDEX_16_5 = 16;
    public static final int INDEX_37_2 = 37;
    public static final int INDEX_4_13 = 4;
    public static final int INDEX_18_4 = 18;
    public static final int INDEX_30_2 = 30;
    /**
     * final fixes only the array reference, not its elements. Any code can overwrite an element,
     * and since each field is one shared object, every reader then sees the new value. Because
     * each array is strictly ascending, Arrays.binarySearch can locate a value in it. A value
     * inserted out of order makes that search's result undefined.
     */
    public static final int[] ATTRS_7F040307_3 = {2130969351, 2130969352, 2130969353};
    /**
     * Ascending with gaps: 2130968639 at position 0 and 2130968649 at 1. Positions cannot be
     * computed by subtracting the first value; they must be counted.
     */
    public static final int[] ATTRS_7F04003F_12 = {2130968639, 2130968649, 2130968650, 2130968652, 2130968653, 2130968654, 2130969094, 2130969095, 2130969446, 2130969500, 2130969903, 2130969904};
    /**
     * 22 entries, positions 0 to 21. The three values below 2130968647 come first, so the larger
     * values start at position 3.
     */
    public static final int[] ATTRS_0101011F_22 = {16843039, 16843040, 16843840, 2130968647, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969069, 2130969403, 2130969404, 2130969405, 2130969514, 2130969516, 2130969517, 2130969520, 2130969612, 2130969615};
    /**
     * 42 entries, positions 0 to 41. 2130969612 and 2130969615 sit at 37 and 38 here, not at the
     * positions they hold in ATTRS_0101011F_22.
     */
    public static final int[] ATTRS_01010034_42 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968717, 2130968718, 2130968722, 2130968723, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968740, 2130968741, 2130968742, 2130968744, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968982, 2130969080, 2130969098, 2130969102, 2130969578, 2130969612, 2130969615, 2130969624, 2130969800, 2130969810};
    public static final int[] ATTRS_7F04008C_7 = {2130968716, 2130968736, 2130968737, 2130968738, 2130969609, 2130969633, 2130969634};
    public static final int[] ATTRS_7F0400AD_2 = {2130968749, 2130968752};
    public static final int[] ATTRS_7F0400AE_3 = {2130968750, 2130969434, 2130969610};
    public static final int[] ATTRS_7F040053_2 = {2130968659, 2130968660};
    /**
     * Holds the same single value as position 0 of ATTRS_7F040053_2 but is a separate array
     * object. A write to one does not change the other.
     */
    public static final int[] ATTRS_7F040053_1 = {2130968659};
    public static final int[] ATTRS_7F04023F_2 = {2130969151, 2130969358};
    public static final int[] ATTRS_01010109_3 = {16843017, 16843264, 2130969066};
    public static final int[] ATTRS_01010220_3 = {16843296, 2130969630, 2130969631};
    /**
     * Holds 16843191 through 16843194 at positions 1 to 4, while ATTRS_010101B7_10 holds the same
     * four values at 0 to 3. A position taken from one array is therefore off by one in the other.
     */
    public static final int[] ATTRS_010100D4_21 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968647, 2130968648, 2130968847, 2130968969, 2130969097, 2130969099, 2130969100, 2130969101, 2130969103, 2130969104, 2130969578, 2130969612, 2130969615, 2130969677, 2130969678};
    public static final int[] ATTRS_7F04008B_3 = {2130968715, 2130969609, 2130969634};
    public static final int[] ATTRS_0101020D_10 = {16843277, 2130968882, 2130968883, 2130968884, 2130968885, 2130969499, 2130969568, 2130969956, 2130969957, 2130969958};
    public static final int[] ATTRS_010101B7_10 = {16843191, 16843192, 16843193, 16843194, 2130969132, 2130969144, 2130969145, 2130969152, 2130969153, 2130969157};
    public static final int[] ATTRS_7F04007C_3 = {2130968700, 2130968712, 2130969901};
    /**
     * Same values as ATTRS_7F04007C_3 minus its middle entry. 2130969901 is at position 1 here but
     * at 2 there.
     */
    public static final int[] ATTRS_7F04007C_2 = {2130968700, 2130969901};
    /**
     * The two values here also appear in ATTRS_0101011F_22, ATTRS_01010034_42, ATTRS_010100D4_21
     * and ATTRS_0101000E_67, each time at other positions.
     */
    public static final int[] ATTRS_7F04040C_2 = {2130969612, 2130969615};
    public static final int[] ATTRS_010104B6_3 = {16843958, 16844159, 2130969357};
    /**
     * Shares positions 1 and 2 with ATTRS_010104B6_3 and differs only at position 0. Its first
     * value, 16842804, is smaller than the one in that array, which keeps the order ascending.
     */
    public static final int[] ATTRS_01010034_0101057F = {16842804, 16844159, 2130969357};
    public static final int[] ATTRS_7F040322_5 = {2130969378, 2130969380, 2130969493, 2130969689, 2130969842};
    public static final int[] ATTRS_7F04035A_1 = {2130969434};
    public static final int[] ATTRS_7F04005A_1 = {2130968666};
    /**
     * 2130968842 through 2130968846 fill positions 0 to 4, but 2130968847 is absent, so 2130968848
     * is at position 5, not 6. Value minus first value gives the position only up to position 4.
     */
    public static final int[] ATTRS_7F04010A_10 = {2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852};
    /**
     * Shares its first value with ATTRS_0101011F_22, but the arrays diverge from position 1:
     * 2130968610 here against 16843040 there.
     */
    public static final int[] ATTRS_0101011F_8 = {16843039, 2130968610, 2130968624, 2130968644, 2130968647, 2130968648, 2130968969, 2130969444};
    /**
     * 26 entries. Positions 0 to 21 run without gaps from 2130969719 to 2130969740, so there
     * position equals value minus 2130969719. After that, values skip: 2130969742 is at 22 and
     * 2130969744 at 23, so the subtraction rule stops holding.
     */
    public static final int[] ATTRS_7F040477_26 = {2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969742, 2130969744, 2130969745, 2130969746};
    /**
     * 16 entries, positions 0 to 15. The first six values are not consecutive (16842905 is
     * skipped), so 16842906 is at position 4.
     */
    public static final int[] ATTRS_01010095_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969054, 2130969063, 2130969760, 2130969809};
    public static final int[] ATTRS_7F0404CC_1 = {2130969804};
    /**
     * 67 entries, positions 0 to 66, the only array long enough for the INDEX values from 42 to
     * 66. Its first seven values are the smaller group, so 2130968677 is at position 7.
     */
    public static final int[] ATTRS_0101000E_67 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968992, 2130969075, 2130969076, 2130969077, 2130969078, 2130969083, 2130969084, 2130969085, 2130969086, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969537, 2130969538, 2130969539, 2130969548, 2130969549, 2130969550, 2130969612, 2130969615, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969710, 2130969711, 2130969712};
    /**
     * Shares its first value, 16842804, with ATTRS_01010034_42 and ATTRS_01010034_0101057F. Its
     * two larger values, 2130968980 and 2130968981, are consecutive at positions 1 and 2.
     */
    public static final int[] ATTRS_01010034_7F040194 = {16842804, 2130968980, 2130968981};
}
