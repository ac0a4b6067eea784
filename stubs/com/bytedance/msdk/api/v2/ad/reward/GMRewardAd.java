// Stand-in for GroMore's reward video (com.bytedance.msdk, not served by Maven Central): loads succeed (loaded,
// then cached); showRewardAd plays "the video" as a watched one: shown, completed, reward verified, closed.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;
    private GMAdSlotRewardVideo slot;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds without sending a request, whereas GroMore can report onRewardVideoLoadFail.
     */
    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        this.slot = adSlot;
        post(() -> {
            markLoaded();
            if (callback != null) {
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCachedSuccess();
            }
        });
    }

    public void showRewardAd(Activity activity) {
        if (activity == null || !isReady()) {
            post(() -> {
                if (listener != null) {
                    listener.onRewardedAdShowFail(new AdError(-1, activity == null ? "no activity" : "ad not ready"));
                }
            });
            return;
        }
        ready = false; // a video plays once
        final Map<String, Object> custom = new HashMap<>();
        if (slot != null && slot.getCustomData() != null) {
            custom.putAll(slot.getCustomData());
        }
        if (slot != null && slot.getUserID() != null) {
            custom.put("userId", slot.getUserID());
        }
        // The reward is always verified with amount 1, whatever the user did, whereas GroMore's
        // rewardVerify() can return false.
        final RewardItem reward = new RewardItem() {
            @Override
            public boolean rewardVerify() {
                return true;
            }

            @Override
            public float getAmount() {
                return 1f;
            }

            @Override
            public String getRewardName() {
                return "reward";
            }

            @Override
            public Map<String, Object> getCustomData() {
                return custom;
            }
        };
        // No video plays: all four events are posted in order, as if the video were watched to the
        // end, so the skip and error callbacks never fire.
        post(() -> {
            if (listener != null) {
                listener.onRewardedAdShow();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onRewardVerify(reward);
            }
        });
        post(() -> {
            if (listener != null) {
                listener.onRewardedAdClosed();
            }
        });
    }
}
