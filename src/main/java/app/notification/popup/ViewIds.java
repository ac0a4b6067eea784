/*
 * Holds the three view ids that buildHeadsUpView fills with the icon, title and content text.
 */
package app.notification.popup;

public final class ViewIds {

    public static final int iconId = 2131296641;
    public static final int titleId = 2131297874;
    public static final int textId = 2131297754;
}
