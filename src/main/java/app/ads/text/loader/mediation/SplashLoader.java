/*
 * Loads a mediated splash ad sized to the full screen, and defers the request until the mediation
 * SDK's config has loaded. requestAd stores the ad id, logs which path it takes, and either calls
 * loadAd or registers configCallback, which logs and then loads with the stored id. loadAd creates
 * a new GMSplashAd, attaches the splash listener, and starts an asynchronous load with a 15 second
 * timeout that reports to loadCallback. forceLoadBottom is fixed at construction and copied into
 * every slot. destroy releases the ad and references and unregisters the callback.
 */
package app.ads.text.loader.mediation;

import app.ads.text.base.StringTable;
import app.ads.util.AdLog;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class SplashLoader {
    static {
        String tag = StringTable.decode("")
                + SplashLoader.class.getSimpleName();
    }

    public GMSplashAd splashAd;
    public Activity activity;
    public GMSplashAdLoadCallback loadCallback;
    public GMSplashAdListener splashListener;
    public String adId;

    /**
     * Fixed at construction and passed to setForceLoadBottom on every request.
     */
    public boolean forceLoadBottom = false;


    /**
     * Logs, then loads with the id that requestAd stored before registering this callback.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            AdLog.log(StringTable.decode(""), StringTable.decode(""));
            loadAd(getAdId());
        }
    };

    public SplashLoader(Activity activity, boolean forceLoadBottom,
                        GMSplashAdLoadCallback loadCallback,
                        GMSplashAdListener splashListener) {
        this.activity = activity;
        this.forceLoadBottom = forceLoadBottom;
        this.loadCallback = loadCallback;
        this.splashListener = splashListener;
    }

    /**
     * After this, activity is null, so the loader must not start another load.
     */
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        activity = null;
        loadCallback = null;
        splashListener = null;
        // unregistered as the other loaders do: a config arriving after destroy must not load for a gone activity
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void loadAd(String adId) {
        // The listener is attached before the load starts, so splash events from this load reach
        // splashListener.
        splashAd = new GMSplashAd(activity, adId);
        splashAd.setAdSplashListener(splashListener);

        //创建广告请求参数AdSlot
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity))
                .setTimeOut(15000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(forceLoadBottom)
                .setBidNotify(true) //（可选）回调竞胜和竞败信息，不需要可忽略
                .setSplashShakeButton(true)
                .setSplashPreLoad(true)
                .build();

        // The slot asks for an image as large as the screen, which UIUtils measures for this
        // activity. The load gets 15000 ms (15 s) before it times out, and shake button, preload
        // and bid notification are turned on. The second argument is passed as null, and results
        // arrive on loadCallback.
        splashAd.loadAd(adSlot, null, loadCallback);
    }

    private String getAdId() {
        return adId;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    /**
     * Each branch writes its own log entry, so the log shows whether the load ran immediately or
     * was deferred until config.
     */
    public void requestAd(String adId) {
        this.adId = adId;

        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLog.log(StringTable.decode(""), StringTable.decode(""));
            loadAd(adId);
        } else {
            AdLog.log(StringTable.decode(""), StringTable.decode(""));
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }
}
