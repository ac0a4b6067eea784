package app.main.core;

import android.widget.FrameLayout;

import app.ads.api.callback.AdCallback;
import app.ads.bridge.Channels;

/**
 * The ad content of the rolling countdown dialog (CountdownDialog2): by the dialog's mode, an embedded ad of the
 * ads channel put into the dialog's container, and taken away again when the dialog closes.
 */
public final class PingController {
    private static final PingController SHARED = new PingController();

    private PingController() {
    }

    public static PingController shared() {
        return SHARED;
    }

    public void attachPingContent(FrameLayout container, AdCallback callback) {
        Channels.getAdsChannel().showNativeAd(container, callback);
    }

    public void detachPingContent() {
        Channels.getAdsChannel().releaseNativeAd();
    }

    public void attachAlternateContent(FrameLayout container, AdCallback callback) {
        Channels.getAdsChannel().showBannerAd(container, callback);
    }

    public void detachAlternateContent() {
        Channels.getAdsChannel().releaseBanner();
    }

    public void attachDefaultContent(FrameLayout container, AdCallback callback) {
        Channels.getAdsChannel().showNativeAd(container, callback);
    }

    public void detachDefaultContent() {
        Channels.getAdsChannel().releaseNativeAd();
    }
}
