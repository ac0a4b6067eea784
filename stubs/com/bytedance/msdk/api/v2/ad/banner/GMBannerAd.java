// Stand-in for GroMore's banner (com.bytedance.msdk, not served by Maven Central): loads succeed; getBannerView
// hands out the banner's view and reports it shown; a tap on the view is a click, and its close mark (the view's
// long press, for want of one) closes it.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private GMNativeToBannerListener nativeToBannerListener;
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
        this.nativeToBannerListener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        post(() -> {
            markLoaded();
            if (callback != null) {
                callback.onAdLoaded();
            }
        });
    }

    public View getBannerView() {
        if (!isReady() || context == null) {
            return null;
        }
        if (bannerView == null) {
            bannerView = makeAdView(context, "banner ad");
            bannerView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            bannerView.setOnLongClickListener(v -> {
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                if (listener != null) {
                    listener.onAdClosed();
                }
                return true;
            });
            post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        bannerView = null;
    }
}
