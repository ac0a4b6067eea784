/*
 * Shows a banner in the slot's container rather than full screen. requestAd creates a BannerLoader
 * with a load callback, ending in finishLoad or reportLoadFailed, and a show listener whose show,
 * click, close and show-fail events report with the banner's current show ecpm. show moves the
 * banner view into the container and remembers it in bannerView, which is cleared on close and on
 * release.
 */
package sdk.core.ad.view.slot;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.text.loader.mediation.BannerLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Ad type 5: a banner popped into a container (BannerLoader). Loaded, then, when autoLoad is on, its view is put
 * into the container the show gives; without a container the show fails. Its close takes the view out.
 */
public final class PopupAdController extends MediationSlotController<BannerLoader> {
    /**
     * The banner view last attached by show; null before a show and after removeBannerView.
     */
    public View bannerView;

    @Override
    public int getAdType() {
        return 5;
    }

    @Override
    public boolean isAvailable() {
        GMBannerAd ad = loader != null ? loader.getBannerAd() : null;
        return ad != null && ad.isReady();
    }

    public final GMAdEcpmInfo showEcpm() {
        GMBannerAd ad = loader != null ? loader.getBannerAd() : null;
        // Null when there is no loader or banner ad. The report methods then log a null rit id and
        // ecpm, and bidding 0.
        return ad != null ? ad.getShowEcpm() : null;
    }

    @Override
    public void requestAd(Activity activity, String codeId) {
        loader = new BannerLoader(activity, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                reportLoadFailed(adError);
            }

            @Override
            public void onAdLoaded() {
                finishLoad();
            }
        }, new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // The view is taken out before the close is reported. The close counts as a
                // non-reward ad, so the listener gets onReward.
                removeBannerView();
                reportClosed(showEcpm(), false);
            }

            @Override
            public void onAdClicked() {
                reportClicked(showEcpm());
            }

            @Override
            public void onAdShow() {
                reportShown(showEcpm());
            }

            @Override
            public void onAdShowFail(AdError adError) {
                reportShowFailed(adError);
            }
        }, null);
        loader.requestAd(codeId);
    }

    @Override
    public void show() {
        GMBannerAd ad = loader != null ? loader.getBannerAd() : null;
        ViewGroup container = getContainer();
        View view = ad != null ? ad.getBannerView() : null;
        // Fails only for a missing container or view; unlike showFullScreen, no isReady check is
        // made here.
        if (container == null || view == null) {
            reportShowFailed(null);
            return;
        }
        // Detaches the previous banner from whatever parent holds it, then empties the container
        // so the new view is its only child.
        removeBannerView();
        container.removeAllViews();
        container.addView(view);
        bannerView = view;
        reportShowCalled(showEcpm());
    }

    public final void removeBannerView() {
        // The parent check skips a view that is already detached, and bannerView is cleared either
        // way.
        if (bannerView != null && bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    @Override
    public void release() {
        // The view comes out before super.release, which goes on to destroy the loader.
        removeBannerView();
        super.release();
    }

    @Override
    public void destroy(BannerLoader loader) {
        loader.destroy();
    }
}
