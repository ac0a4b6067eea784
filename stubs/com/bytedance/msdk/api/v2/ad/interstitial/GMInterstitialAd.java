// Stand-in for GroMore's interstitial (com.bytedance.msdk, not served by Maven Central): loads succeed; showAd
// reports the interstitial shown and then closed by the user.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd extends GMBaseAd {
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds without sending a request, whereas GroMore can report
     * onInterstitialLoadFail.
     */
    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        post(() -> {
            markLoaded();
            if (callback != null) {
                callback.onInterstitialLoad();
            }
        });
    }

    /**
     * Nothing is drawn here: shown and then closed are posted at once, where GroMore waits for the
     * user to close the ad.
     */
    public void showAd(Activity activity) {
        if (activity == null || !isReady()) {
            post(() -> {
                if (listener != null) {
                    listener.onInterstitialShowFail(new AdError(-1, activity == null ? "no activity" : "ad not ready"));
                }
            });
            return;
        }
        ready = false;
        post(() -> {
            if (listener != null) {
                listener.onInterstitialShow();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onInterstitialClosed();
            }
        });
    }
}
