// Stand-in for GroMore's splash ad (com.bytedance.msdk, not served by Maven Central): loads succeed; showAd puts a
// plain ad view into the container, then reports it shown and, as a splash whose time ran out, dismissed (the
// view is taken out again).
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        post(() -> {
            markLoaded();
            if (callback != null) {
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (container == null || !isReady()) {
            post(() -> {
                if (listener != null) {
                    listener.onAdShowFail(new AdError(-1, container == null ? "no container" : "ad not ready"));
                }
            });
            return;
        }
        ready = false; // a splash shows once
        View adView = makeAdView(container.getContext(), "splash ad");
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        post(() -> {
            container.removeView(adView);
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
    }
}
