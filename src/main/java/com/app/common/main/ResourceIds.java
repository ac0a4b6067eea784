package com.app.common.main;

/** Ids of MainActivity2's layout (ViewIds.LAYOUT_MAIN). */
public final class ResourceIds {
    public static final int bottomTabs = 2131298560;
    public static final int viewPager = 2131298561;
}
