package app.ads.manager;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.api.callback.AdCallback;
import app.ads.bridge.Channels;

/**
 * The app-side ad facade of the dialogs (AdController, ConfirmDialog, ChoiceDialog): each call goes to the ads
 * channel's placement of that kind. An ad "for result" is a reward video (its reward comes back through
 * onReward), one "without result" a full-screen ad, a plain show an interstitial; banners and the dialogs'
 * embedded ads go into the container given.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showAdForResult(Activity activity, AdCallback callback) {
        Channels.getAdsChannel().showRewardAd(activity, callback);
    }

    public void showAdWithoutResult(Activity activity, AdCallback callback) {
        Channels.getAdsChannel().showFullScreenAd(activity, callback);
    }

    public void showAd(Activity activity, AdCallback callback) {
        Channels.getAdsChannel().showInterstitialAd(activity, callback);
    }

    public void showBanner(FrameLayout container, AdCallback callback) {
        Channels.getAdsChannel().showBannerAd(container, callback);
    }

    public void release() {
        Channels.getAdsChannel().release();
    }

    /** The embedded ad of the confirm dialog. */
    public void showConfirmAd(FrameLayout container, AdCallback callback) {
        Channels.getAdsChannel().showNativeAd(container, callback);
    }

    public void releaseConfirmAd() {
        Channels.getAdsChannel().releaseNativeAd();
    }

    /** The embedded ad of the choice dialog. */
    public void showChoiceAd(FrameLayout container, AdCallback callback) {
        Channels.getAdsChannel().showNativeAd(container, callback);
    }

    public void releaseChoiceAd() {
        Channels.getAdsChannel().releaseNativeAd();
    }
}
