package com.weldeza.bridge.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.ads.api.callback.AdCallback;

/**
 * The ads module's placements (AdsChannelImpl), under the names their callers use. A show takes the host
 * activity or the container and an optional callback.
 */
public interface IAdsChannel extends IProvider {
    // the tab host (MainActivity2: its "router")
    void onActivityDestroy();

    void clearCache();

    void stopTasks();

    void openLogin(Activity activity, AdCallback callback);

    void openMine(Activity activity, AdCallback callback);

    void checkLogin();

    // withdraw tasks (CoinTaskManager)
    void showTaskDialog(Activity activity, AdCallback callback);

    void showRewardAd(Activity activity, AdCallback callback);

    void release();

    // reward-video countdown (app.ads.countdown)
    void showNativeAd(ViewGroup container, AdCallback callback);

    void releaseNativeAd();

    void releaseOverlay();

    void releaseRewardVideo();

    void onRewardVideoShown();

    void showRewardVideo(Activity activity, AdCallback callback);

    // an ad view: made, attached to the activity, shown in it
    View createAdView(Context context);

    boolean attachOverlay(Context context, Activity activity, View view);

    boolean showOverlay(Activity activity, View view);

    // the withdraw page
    void showInterstitialAd(Activity activity, AdCallback callback);

    void preloadRewardAd();

    void preloadInterstitialAd();

    void preloadWithdrawAd();

    void preloadAd();

    void releaseBanner();

    void releaseNative();

    void releaseInterstitial();

    void showDoubleRewardVideo(Activity activity, AdCallback callback);

    void showWithdrawRewardVideo(Activity activity, AdCallback callback);

    void showFullScreenAd(Activity activity, AdCallback callback);

    // the make-money tab
    void showAd(Activity activity, AdCallback callback);

    // the countdown prompt
    void showBannerAd(ViewGroup container, AdCallback callback);

    void resetRewardAd();

    boolean isRewardAdReady();

    void releaseReward();

    // the splash, once the user agreed: the ad SDK and the ad views' tracker of the home activity
    void register(Class<?> cls);
}
