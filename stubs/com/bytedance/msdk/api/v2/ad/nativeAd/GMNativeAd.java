// Stand-in for GroMore's native ad (com.bytedance.msdk, not served by Maven Central): an express ad; render() draws
// it (render success, then shown), getExpressView() hands out its view; a tap on the view is a click.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMNativeAd extends GMBaseAd {
    private GMNativeExpressAdListener listener;
    private View expressView;

    public GMNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
        markLoaded();
    }

    public boolean isExpressAd() {
        return true;
    }

    public boolean hasDislike() {
        return false;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (context == null) {
            return;
        }
        if (expressView == null) {
            expressView = makeAdView(context, "native ad");
            expressView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }
        post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(-1f, -2f);
                listener.onAdShow();
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }

    public void onPause() {
    }

    public void resume() {
    }

    @Override
    public void destroy() {
        super.destroy();
        expressView = null;
    }
}
