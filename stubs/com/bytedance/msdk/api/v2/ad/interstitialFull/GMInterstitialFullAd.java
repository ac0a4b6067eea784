// Stand-in for GroMore's full interstitial (com.bytedance.msdk, not served by Maven Central): loads succeed
// (loaded, then cached); showAd reports it shown, its video completed, then closed.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds without sending a request, whereas GroMore can report
     * onInterstitialFullLoadFail.
     */
    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        post(() -> {
            markLoaded();
            if (callback != null) {
                callback.onInterstitialFullAdLoad();
                callback.onInterstitialFullCached();
            }
        });
    }

    /**
     * No ad is drawn and no video plays: shown, completed and closed are only posted in turn,
     * unlike GroMore, which reports them as the user watches.
     */
    public void showAd(Activity activity) {
        if (activity == null || !isReady()) {
            post(() -> {
                if (listener != null) {
                    listener.onInterstitialFullShowFail(new AdError(-1, activity == null ? "no activity" : "ad not ready"));
                }
            });
            return;
        }
        ready = false;
        post(() -> {
            if (listener != null) {
                listener.onInterstitialFullShow();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onInterstitialFullClosed();
            }
        });
    }
}
