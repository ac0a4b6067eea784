package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.text.loader.mediation.FullVideoLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;

/**
 * Ad type 4: a full-screen video laid over the app (FullVideoLoader). The slot type AdViewManager sets (1) is
 * the video's orientation. Loaded once cached; shown on the slot's activity when autoLoad is on.
 */
public final class OverlayAdController extends MediationSlotController<FullVideoLoader> {

    @Override
    public int getAdType() {
        return 4;
    }

    @Override
    public boolean isAvailable() {
        GMFullVideoAd ad = loader != null ? loader.getAd() : null;
        return ad != null && ad.isReady();
    }

    @Override
    public void requestAd(Activity activity, String codeId) {
        loader = new FullVideoLoader(activity, new GMFullVideoAdLoadCallback() {
            @Override
            public void onFullVideoLoadFail(AdError adError) {
                reportLoadFailed(adError);
            }

            @Override
            public void onFullVideoAdLoad() {
            }

            @Override
            public void onFullVideoCached() {
                finishLoad();
            }
        });
        loader.requestAd(codeId, getSlotType());
    }

    @Override
    public void show() {
        final GMFullVideoAd ad = loader != null ? loader.getAd() : null;
        Activity activity = getActivity();
        if (ad == null || !ad.isReady() || activity == null) {
            reportShowFailed(null);
            return;
        }
        ad.setFullVideoAdListener(new GMFullVideoAdListener() {
            @Override
            public void onFullVideoAdShow() {
                reportShown(ad.getShowEcpm());
            }

            @Override
            public void onFullVideoAdShowFail(AdError adError) {
                reportShowFailed(adError);
            }

            @Override
            public void onFullVideoAdClick() {
                reportClicked(ad.getShowEcpm());
            }

            @Override
            public void onFullVideoAdClosed() {
                reportClosed(ad.getShowEcpm(), false);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                reportShowFailed(null);
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
            }
        });
        ad.showFullAd(activity);
        reportShowCalled(ad.getShowEcpm());
    }

    @Override
    public void destroy(FullVideoLoader loader) {
        loader.destroy();
    }
}
