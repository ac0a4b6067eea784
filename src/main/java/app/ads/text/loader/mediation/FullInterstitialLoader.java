/*
 * Loads a mediated full-screen interstitial ad, and waits for the mediation SDK's config when it
 * is not yet available. requestAd saves the ad id, then either calls loadAd right away or
 * registers configCallback, which calls loadAd with the saved id once the config arrives. loadAd
 * creates a fresh ad object, builds a request slot with Baidu and GDT options, the OAID as user id
 * and custom data, and starts an asynchronous load that reports to loadCallback. destroy frees the
 * ad, drops the activity and callback, and unregisters the config callback.
 */
package app.ads.text.loader.mediation;

import app.ads.text.base.StringTable;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class FullInterstitialLoader {
    static {
        StringTable.decode("");
    }

    public GMInterstitialFullAd fullInterstitialAd;
    public Activity activity;
    public GMInterstitialFullAdLoadCallback loadCallback;

    public String adId;

    /**
     * Calls loadAd directly with the stored id, so adId must have been set by requestAd before the
     * config arrives.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(getAdId());
        }
    };

    public FullInterstitialLoader(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * Unregistering here stops a config notification that arrives after teardown from calling
     * loadAd with a null activity.
     */
    public void destroy() {
        if (fullInterstitialAd != null) {
            fullInterstitialAd.destroy();
        }
        activity = null;
        loadCallback = null;

        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void loadAd(String adId) {
        // A new ad object is created on every call. getAd returns it even before its load has
        // finished.
        fullInterstitialAd = new GMInterstitialFullAd(activity, adId);
        // A new map is built on every request, so custom data is never shared between loads.
        Map<String, String> customData = new HashMap<>();
        customData.put(StringTable.decode(""), StringTable.decode(""));
        // Request slot with a 600 by 600 image size and half volume. The user id comes from
        // MiitHelper.getOAID().
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setVolume(0.5f)
                .setUserID(MiitHelper.getOAID())
                .setCustomData(customData)
                .setOrientation(2) //设置横竖屏
                .setBidNotify(true) //（可选）回调竞胜和竞败信息，不需要可忽略
                .build();
        // The load is asynchronous, and its result is delivered to loadCallback.
        fullInterstitialAd.loadAd(adSlot, loadCallback);
    }

    private String getAdId() {
        return adId;
    }

    public GMInterstitialFullAd getAd() {
        return fullInterstitialAd;
    }

    /**
     * The id is stored before the check so that the deferred path through configCallback can reuse
     * it.
     */
    public void requestAd(String adId) {
        this.adId = adId;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(adId);
        } else {
            //设置配置更新回调
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }


}
