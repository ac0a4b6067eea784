/*
 * Holds string resource ids as int constants; being compile-time constants, they are inlined into
 * the classes that use them, so a changed value needs those classes recompiled.
 */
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
    // app.ui.dialog ChoiceDialog / ConfirmDialog / LoadingDialog
    public static final int choiceTitle = 2131755776; // 0x7f100300
    public static final int confirmLabel = 2131755777;
    public static final int confirmTitle = 2131755778;
    public static final int cancelLabel = 2131755779;
    public static final int loadingMessage = 2131755780;
}
