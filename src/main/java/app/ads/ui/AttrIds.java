package app.ads.ui;

/**
 * 属性资源 id。
 */
public final class AttrIds {
    public static final int attrId = 2130771992;
    public static final int loadingAnimation = 2131886080; // anim 0x7f120000, LoadingDialog
}
