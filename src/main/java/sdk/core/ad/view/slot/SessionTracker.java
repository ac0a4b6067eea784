package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.text.loader.mediation.RewardVideoLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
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
        Activity activity = getActivity();
        if (ad == null || !ad.isReady() || activity == null) {
            reportShowFailed(null);
            return;
        }
        ad.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                reportShown(ad.getShowEcpm());
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                reportShowFailed(adError);
            }

            @Override
            public void onRewardClick() {
                reportClicked(ad.getShowEcpm());
            }

            @Override
            public void onRewardedAdClosed() {
                reportClosed(ad.getShowEcpm(), true);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                reportShowFailed(null);
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                if (rewardItem != null && rewardItem.rewardVerify()) {
                    onReward(rewardItem);
                }
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showRewardAd(activity);
        reportShowCalled(ad.getShowEcpm());
    }

    @Override
    public void destroy(RewardVideoLoader loader) {
        loader.destroy();
    }
}
