package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.text.loader.mediation.FullInterstitialLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Ad type 6: a full-screen interstitial (FullInterstitialLoader). Loaded once cached; shown over the slot's
 * activity when autoLoad is on.
 */
public final class FullScreenAdController extends MediationSlotController<FullInterstitialLoader> {

    @Override
    public int getAdType() {
        return 6;
    }

    @Override
    public boolean isAvailable() {
        GMInterstitialFullAd ad = loader != null ? loader.getAd() : null;
        return ad != null && ad.isReady();
    }

    @Override
    public void requestAd(Activity activity, String codeId) {
        loader = new FullInterstitialLoader(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                reportLoadFailed(adError);
            }

            @Override
            public void onInterstitialFullAdLoad() {
            }

            @Override
            public void onInterstitialFullCached() {
                finishLoad();
            }
        });
        loader.requestAd(codeId);
    }

    @Override
    public void show() {
        final GMInterstitialFullAd ad = loader != null ? loader.getAd() : null;
        Activity activity = getActivity();
        if (ad == null || !ad.isReady() || activity == null) {
            reportShowFailed(null);
            return;
        }
        ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                reportShown(ad.getShowEcpm());
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                reportShowFailed(adError);
            }

            @Override
            public void onInterstitialFullClick() {
                reportClicked(ad.getShowEcpm());
            }

            @Override
            public void onInterstitialFullClosed() {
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
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
            }
        });
        ad.showAd(activity);
        reportShowCalled(ad.getShowEcpm());
    }

    @Override
    public void destroy(FullInterstitialLoader loader) {
        loader.destroy();
    }
}
