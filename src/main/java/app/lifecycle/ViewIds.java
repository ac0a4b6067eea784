package app.lifecycle;

public final class ViewIds {

    public static final int ITEM_ROOT = 2131493931;

    public static final int ITEM_ICON = 2131493934;

    public static final int ITEM_HEADER = 2131493926;

    public static final int ITEM_FOOTER = 2131493929;

    public static final int ITEM_BUTTON = 2131493933;

    public static final int ITEM_TITLE = 2131493923;

    public static final int ITEM_LABEL = 2131493930;
    public static final int ITEM_LIST = 2131493932;
    public static final int ITEM_IMAGE = 2131493927;
    public static final int ITEM_DIVIDER = 2131493928;
    public static final int ITEM_CONTENT = 2131493925;

    public static final int LAYOUT_MAIN = 2131494191;
}
