package app.ads.text.ad.callback;

import app.ads.api.callback.AdCallback;

/**
 * What an ad slot controller reports to: the caller's listener for the current show (one class for the
 * holder the callers name AdCallbackHolder, SplashAdListenerHolder and CallbackHolder). A reward ad marks here
 * that its reward was verified, so that its close step can tell a watched video from a skipped one.
 */
public final class AdCallbackHolder {
    private AdCallback listener;
    private boolean rewardVerified;

    /** A new show's listener; the reward mark of the previous show is cleared. */
    public void setListener(AdCallback listener) {
        this.listener = listener;
        this.rewardVerified = false;
    }

    public AdCallback getListener() {
        return listener;
    }

    /** The ad network verified the reward of the video being shown. */
    public void dispatchReward() {
        rewardVerified = true;
    }

    public boolean isRewardVerified() {
        return rewardVerified;
    }

    /** Takes the reward mark for the close step (and clears it for the next show). */
    public boolean consumeReward() {
        boolean verified = rewardVerified;
        rewardVerified = false;
        return verified;
    }
}
