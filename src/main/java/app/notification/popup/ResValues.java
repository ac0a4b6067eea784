/*
 * Declares one public static final int constant, value, for other code to reference at compile
 * time.
 */
package app.notification.popup;

public final class ResValues {

    public static final int value = 2131165287;
}
