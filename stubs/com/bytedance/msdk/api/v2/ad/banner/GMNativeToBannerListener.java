// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): lets the app draw a native ad as a banner.
// The stand-in's banners are ready-made views, so it never asks.
package com.bytedance.msdk.api.v2.ad.banner;

import android.view.View;

public interface GMNativeToBannerListener {
    View getGMBannerViewFromNativeAd(Object nativeAd);
}
