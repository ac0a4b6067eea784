package app.ads.ui;

/**
 * 属性资源 id。
 */
public final class AttrIds {
    public static final int attrId = 2130771992;
}
