package app.ads.api.callback;

/**
 * What an ad placement of the ads channel reports back. Each step is optional: a listener overrides the ones
 * it needs (the rest do nothing). One type for the listeners the callers name (AdListener, RewardAdListener,
 * AdCallback).
 */
public abstract class AdCallback {
    /** The ad was closed by the user. */
    public void onClose() {
        // nothing to do unless a listener asks
    }

    /** The ad stopped before it was finished. */
    public void onStop() {
        // nothing to do unless a listener asks
    }

    /** A reward video was watched to its end: its reward tag and message. */
    public void onReward(String tag, String message) {
        // nothing to do unless a listener asks
    }

    /** The ad failed to load or show. */
    public void onError() {
        // nothing to do unless a listener asks
    }

    /** The ad was clicked (added by ads: SplashAdController and the slot controllers report clicks). */
    public void onAdClicked() {
        // nothing to do unless a listener asks
    }

    /** The placement was reset for the next show. */
    public void onReset() {
        // nothing to do unless a listener asks
    }
}
