package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.text.loader.mediation.RewardVideoLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Ad type 8: a reward video (RewardVideoLoader). The slot type AdViewManager sets (1) is the video's
 * orientation. Loaded once cached; shown full screen on the slot's activity when autoLoad is on; the reward the
 * network verifies is passed on (onReward), and the close tells the listener whether it was earned.
 */
public final class SessionTracker extends MediationSlotController<RewardVideoLoader> {
    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public boolean isAvailable() {
        GMRewardAd ad = loader != null ? loader.getAd() : null;
        return ad != null && ad.isReady();
    }

    @Override
    public void requestAd(Activity activity, String codeId) {
        loader = new RewardVideoLoader(activity, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCachedSuccess() {
                finishLoad();
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                reportLoadFailed(adError);
            }
        });
        loader.requestAd(codeId, getSlotType());
    }

    @Override
    public void show() {
        final GMRewardAd ad = loader != null ? loader.getAd() : null;
        showFullScreen(ad, true, (activity, listener) -> {
            ad.setRewardAdListener(listener);
            ad.showRewardAd(activity);
        });
    }

    @Override
    public void destroy(RewardVideoLoader loader) {
        loader.destroy();
    }
}
