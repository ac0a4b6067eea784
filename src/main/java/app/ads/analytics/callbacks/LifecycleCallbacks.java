/*
 * Empty callback hooks, one per lifecycle or event notification. Every method does nothing, so a
 * subclass overrides only the ones it needs.
 */
package app.ads.analytics.callbacks;

public class LifecycleCallbacks {
    public void onClose() {
    }

    public void onError() {
    }

    public void onFlush() {
    }

    public void onOpen() {
    }

    public void onEvent(String category, String message) {
    }

    public void onScreenView() {
    }

    public void onLow() {
    }

    public void onReset() {
    }

    public void onShow() {
    }

    public void onHide() {
    }
}
