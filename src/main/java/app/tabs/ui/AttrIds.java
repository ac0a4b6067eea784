/*
 * Groups attribute-id arrays for a tab layout and for a tab item, with named positions into them,
 * so a value read by position can be looked up by name. Each index constant is a position in its
 * array, not an attribute id.
 */
package app.tabs.ui;

/**
 * Attribute arrays and their indices.
 */
public final class AttrIds {
    /**
     * Holds 19 entries in ascending order, and indices 0 to 18 below each name one position;
     * inserting or reordering an entry shifts every later index.
     */
    public static final int[] tabAttrs = new int[]{2130969925, 2130969930, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969942, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950};
    public static final int indexTabSpacing = 0;
    public static final int indexTabMode = 1;
    public static final int indexTabIconSize = 2;
    public static final int indexTabDivider = 3;
    public static final int indexTabGravity = 4;
    public static final int indexTabGroup = 5;
    public static final int indexTabOffset = 6;
    public static final int indexTabPaddingTop = 7;
    public static final int indexTabUnselectedColor = 8;
    public static final int indexTabBadge = 9;
    public static final int indexTabDuration = 10;
    public static final int indexTabAnimation = 11;
    public static final int indexTabTextSize = 12;
    public static final int indexTabShadow = 13;
    public static final int indexTabIconTint = 14;
    public static final int indexTabWidth = 15;
    public static final int indexTabSelectedColor = 16;
    public static final int indexTabBackground = 17;
    public static final int indexTabIndicator = 18;

    /**
     * Holds 12 entries in ascending order; the named indices below run from 2 to 11 and must be
     * updated with any change to this array.
     */
    public static final int[] tabItemAttrs = new int[]{2130969926, 2130969927, 2130969928, 2130969929, 2130969931, 2130969941, 2130969943, 2130969951, 2130969952, 2130969953, 2130969954, 2130969955};
    public static final int indexTabItemPaddingBottom = 2;
    public static final int indexTabItemStyle = 3;
    public static final int indexTabItemGravity = 4;
    public static final int indexTabItemPaddingEnd = 5;
    public static final int indexTabItemPadding = 6;
    public static final int indexTabItemUnselectedColor = 8;
    public static final int indexTabItemHeight = 9;
    public static final int indexTabItemDuration = 10;
    public static final int indexTabItemPaddingStart = 11;
}
