/*
 * Runs one full-screen video slot through the base controller. requestAd creates a FullVideoLoader
 * and passes the code id and the slot type to its request. The request ends in reportLoadFailed,
 * or in finishLoad once the video is cached. show gives the loader's ad to showFullScreen, whose
 * lambda attaches the shared listener and calls showFullAd. isAvailable lets load show a ready
 * video instead of requesting again.
 */
package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.text.loader.mediation.FullVideoLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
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
        // The slot type goes to the loader's request along with the code id.
        loader.requestAd(codeId, getSlotType());
    }

    @Override
    public void show() {
        final GMFullVideoAd ad = loader != null ? loader.getAd() : null;
        // This is not a reward ad, so its close reports onReward without a reward check.
        showFullScreen(ad, false, (activity, listener) -> {
            ad.setFullVideoAdListener(listener);
            ad.showFullAd(activity);
        });
    }

    @Override
    public void destroy(FullVideoLoader loader) {
        loader.destroy();
    }
}
