// Stand-in for GroMore's native ad loader (com.bytedance.msdk, not served by Maven Central): loads succeed with
// as many express native ads as the slot asks for (at least one).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    private final List<GMNativeAd> loaded = new ArrayList<>();

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        final Context ctx = context;
        final int count = adSlot == null ? 1 : Math.max(1, adSlot.getAdCount());
        post(() -> {
            markLoaded();
            List<GMNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new GMNativeAd(ctx, adUnitId));
            }
            loaded.addAll(ads);
            if (callback != null) {
                callback.onAdLoaded(ads);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        for (GMNativeAd ad : loaded) {
            ad.destroy();
        }
        loaded.clear();
    }
}
