/*
 * Runs one full-screen interstitial slot through the base controller's load and show cycle.
 * requestAd builds a new FullInterstitialLoader whose callback ends in reportLoadFailed or, once
 * the ad is cached, finishLoad. show hands the loader's ad to showFullScreen with a lambda that
 * attaches the shared FullScreenShowListener and shows the ad on the activity.
 */
package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.text.loader.mediation.FullInterstitialLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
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
                // Clears the running-load flag so a later load can start, and the listener gets
                // onClose.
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
        // ad may be null here. showFullScreen then reports the show failed without running the
        // lambda, so the lambda can use ad directly.
        final GMInterstitialFullAd ad = loader != null ? loader.getAd() : null;
        // false means the close reports the ad finished (onReward) without checking for a consumed
        // reward.
        showFullScreen(ad, false, (activity, listener) -> {
            ad.setAdInterstitialFullListener(listener);
            ad.showAd(activity);
        });
    }

    @Override
    public void destroy(FullInterstitialLoader loader) {
        loader.destroy();
    }
}
