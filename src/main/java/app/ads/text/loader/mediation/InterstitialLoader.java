/*
 * Loads a mediated interstitial ad, and postpones the request until the mediation SDK's config is
 * loaded. requestAd keeps the ad id and either calls loadAd now or registers configCallback to
 * call it later with that id. loadAd makes a new GMInterstitialAd and requests it with Baidu and
 * GDT options, a 600 by 600 image size and half volume, reporting to loadCallback. destroy frees
 * the ad, drops references and unregisters the callback.
 */
package app.ads.text.loader.mediation;

import app.ads.text.base.StringTable;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class InterstitialLoader {
    static {
        String tag = StringTable.decode("")
                + InterstitialLoader.class.getSimpleName();
    }

    public GMInterstitialAd ad;
    public Activity activity;
    public GMInterstitialAdLoadCallback loadCallback;

    public String adId;

    /**
     * Uses the id stored by requestAd. If loadAd was called directly and never through requestAd,
     * adId is still null here.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(getAdId());
        }
    };

    public InterstitialLoader(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialAd getAd() {
        return ad;
    }

    /**
     * After teardown activity is null, so no further load may be started through this loader.
     */
    public void destroy() {
        if (ad != null)
            ad.destroy();
        activity = null;
        loadCallback = null;

        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Storing the id first lets configCallback read it back through getAdId when the config
     * arrives later.
     */
    public void requestAd(String adId) {
        this.adId = adId;
        //config加载不成功，注册config监听
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(adId);
        } else {
            //设置配置更新回调
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Each call creates a fresh ad, and getAd then returns this instance while it loads.
     */
    public final void loadAd(String adId) {
        ad = new GMInterstitialAd(activity, adId);

        // The slot asks for a 600 by 600 image at half volume, with network options taken from
        // GMAdOptionUtil.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setBidNotify(true) //（可选）回调竞胜和竞败信息，不需要可忽略
                .build();
        // The load is asynchronous, and its outcome arrives on loadCallback.
        ad.loadAd(adSlot, loadCallback);
    }

    private String getAdId() {
        return this.adId;
    }
}
