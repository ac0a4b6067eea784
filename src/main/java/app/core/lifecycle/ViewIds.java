/*
 * Holds view ids used with findViewById. AgreementDialog binds confirmButtonId and cancelButtonId
 * as its two buttons and linkTextId as the TextView that carries the clickable message.
 */
package app.core.lifecycle;

public final class ViewIds {
    public static final int linkTextId;
    public static final int cancelButtonId;
    public static final int messageId;
    public static final int titleId;
    public static final int confirmButtonId;
    public static final int iconId;
    public static final int footerId;
    public static final int contentId;

    static {
        linkTextId = 2131297593;
        cancelButtonId = 2131297586;
        messageId = 2131297589;
        titleId = 2131297584;
        confirmButtonId = 2131297591;
        iconId = 2131297587;
        footerId = 2131297588;
        contentId = 2131297585;
    }
}
