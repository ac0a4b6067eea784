/*
 * Loads and shows an interstitial ad through InterstitialLoader. requestAd creates a new loader
 * for each request and reports load success or failure to the base controller. isAvailable is true
 * only when that loader holds an ad that reports ready. show hands the ad to the base class's
 * full-screen flow, which supplies the activity and listener.
 */
package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.text.loader.mediation.InterstitialLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

/**
 * Ad type 2: an interstitial (InterstitialLoader). Needs no container: shown over the slot's activity when
 * loaded and autoLoad is on.
 */
public final class DownloadCallback extends MediationSlotController<InterstitialLoader> {
    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public boolean isAvailable() {
        GMInterstitialAd ad = loader != null ? loader.getAd() : null;
        // A loader whose ad has not arrived returns null, and this counts as not available.
        return ad != null && ad.isReady();
    }

    @Override
    public void requestAd(Activity activity, String codeId) {
        // Each request replaces the loader field, so availability and show() always refer to the
        // latest request.
        loader = new InterstitialLoader(activity, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                finishLoad();
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                reportLoadFailed(adError);
            }
        });
        loader.requestAd(codeId);
    }

    @Override
    public void show() {
        final GMInterstitialAd ad = loader != null ? loader.getAd() : null;
        // The lambda attaches the listener before showAd, so the ad's show and click events reach
        // the base class's listener.
        showFullScreen(ad, false, (activity, listener) -> {
            ad.setAdInterstitialListener(listener);
            ad.showAd(activity);
        });
    }

    @Override
    public void destroy(InterstitialLoader loader) {
        // Called by the base class with the loader to dispose of.
        loader.destroy();
    }
}
