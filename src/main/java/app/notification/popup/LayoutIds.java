/*
 * Holds the layout id that buildHeadsUpView inflates into a RemoteViews for the heads-up popup.
 */
package app.notification.popup;

public final class LayoutIds {

    public static final int popup = 2131494142;
}
