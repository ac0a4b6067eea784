/*
 * Loads one express-style native ad and renders it into the container the base controller
 * provides. When the load succeeds, the first ad is kept in nativeAd and the base class is told
 * loading has finished. show() attaches a listener and then calls render. When rendering succeeds,
 * the container is emptied and the ad's view is added; adView keeps that view so it can be
 * detached later. Pause, resume and destroy are forwarded to the ad. release() detaches the view,
 * then lets the base release, then destroys and drops the ad.
 */
package sdk.core.ad.view.slot;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.text.loader.mediation.NativeAdLoader;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

import java.util.List;

/**
 * Ad type 7: a native ad embedded in a page's container (NativeAdLoader, one express ad). Loaded, then, when
 * autoLoad is on, rendered and put into the container. It follows its activity (AdViewManager's
 * ActivityTracker): pause and resume with it, destroy when it goes.
 */
public final class EmbeddedAdController extends MediationSlotController<NativeAdLoader> {
    // GroMore's style type of a ready-drawn ("express") native ad
    public static final int EXPRESS_STYLE = 1;

    /**
     * Set only when a load succeeds; it is cleared in release().
     */
    public GMNativeAd nativeAd;
    /**
     * The view last put into the container; null until a render succeeds and after removeAdView.
     */
    public View adView;

    @Override
    public int getAdType() {
        return 7;
    }

    @Override
    public boolean isAvailable() {
        return nativeAd != null && nativeAd.isReady();
    }

    @Override
    public void requestAd(Activity activity, String codeId) {
        loader = new NativeAdLoader(activity, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // An empty success list counts as a failed load, with no error object.
                if (ads == null || ads.isEmpty()) {
                    reportLoadFailed(null);
                    return;
                }
                // Only one ad is requested (count 1 below), so any extra ads in the list are
                // ignored.
                nativeAd = ads.get(0);
                finishLoad();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                reportLoadFailed(adError);
            }
        });
        loader.loadNativeAd(codeId, 1, EXPRESS_STYLE);
    }

    @Override
    public void show() {
        final GMNativeAd ad = nativeAd;
        // Without an ad or a container there is nothing to render into, so this is reported as a
        // failed show.
        if (ad == null || getContainer() == null) {
            reportShowFailed(null);
            return;
        }
        // The listener is attached before render() so the render and show callbacks reach it. It
        // captures this ad, so its events report this ad's eCPM even after nativeAd is replaced.
        ad.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                reportClicked(ad.getShowEcpm());
            }

            @Override
            public void onAdShow() {
                reportShown(ad.getShowEcpm());
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                reportShowFailed(new AdError(code, msg));
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // The container is looked up again because it may have changed or gone between
                // render() and this callback.
                ViewGroup container = getContainer();
                View view = ad.getExpressView();
                if (container == null || view == null) {
                    return;
                }
                // The previous view is detached from whatever parent it has, and then the
                // container is emptied. This way the container holds only the new view.
                removeAdView();
                container.removeAllViews();
                container.addView(view);
                adView = view;
            }
        });
        ad.render();
        // This reports that a show was requested, not that the ad was seen; onAdShow reports the
        // actual display.
        reportShowCalled(ad.getShowEcpm());
    }

    public final void removeAdView() {
        // The view is removed only when its parent is a ViewGroup, but the reference is cleared in
        // every case.
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    /** Its activity paused. */
    public final void pause() {
        if (nativeAd != null) {
            nativeAd.onPause();
        }
    }

    /** Its activity came back. */
    public final void resume() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    /** Its activity is gone: the ad and its view go too. */
    public final void destroy() {
        release();
    }

    @Override
    public void release() {
        // The view is detached before the ad is destroyed, so no view from a destroyed ad stays on
        // screen.
        removeAdView();
        super.release();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    @Override
    public void destroy(NativeAdLoader loader) {
        loader.destroy();
    }
}
