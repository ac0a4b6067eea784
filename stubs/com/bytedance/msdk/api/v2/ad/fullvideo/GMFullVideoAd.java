// Stand-in for GroMore's full-screen video (com.bytedance.msdk, not served by Maven Central): loads succeed
// (loaded, then cached); showFullAd plays "the video" to its end: shown, completed, closed.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

public class GMFullVideoAd extends GMBaseAd {
    private GMFullVideoAdListener listener;

    public GMFullVideoAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setFullVideoAdListener(GMFullVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds without sending a request, whereas GroMore can report onFullVideoLoadFail.
     */
    public void loadAd(GMAdSlotFullVideo adSlot, GMFullVideoAdLoadCallback callback) {
        post(() -> {
            markLoaded();
            if (callback != null) {
                callback.onFullVideoAdLoad();
                callback.onFullVideoCached();
            }
        });
    }

    /**
     * No video plays here: shown, completed and closed are only posted in turn, unlike GroMore's
     * player, which reports them as the user watches.
     */
    public void showFullAd(Activity activity) {
        if (activity == null || !isReady()) {
            post(() -> {
                if (listener != null) {
                    listener.onFullVideoAdShowFail(new AdError(-1, activity == null ? "no activity" : "ad not ready"));
                }
            });
            return;
        }
        ready = false;
        post(() -> {
            if (listener != null) {
                listener.onFullVideoAdShow();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onFullVideoAdClosed();
            }
        });
    }
}
