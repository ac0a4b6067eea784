package app.ads.ui;

/**
 * 字符串资源 id。
 */
public final class StringIds {
    public static final int stringId1 = 2131755106;
    public static final int stringId2 = 2131755104;
    public static final int stringId3 = 2131755110;
    public static final int stringId4 = 2131755111;
    public static final int stringId5 = 2131755105;
}
