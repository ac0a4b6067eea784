/*
 * Loads a mediated full-screen video ad with a caller-chosen orientation, and defers the request
 * until the mediation SDK's config has loaded. requestAd records both the ad id and the
 * orientation, then either calls loadAd immediately or registers configCallback, which replays
 * loadAd with the recorded values. loadAd creates a new GMFullVideoAd, builds a slot with GDT and
 * Baidu options, the OAID user id, the orientation and custom data, and starts an asynchronous
 * load. destroy releases the ad, clears references and unregisters the callback.
 */
package app.ads.text.loader.mediation;

import app.ads.text.base.StringTable;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class FullVideoLoader {
    static {
        String tag = StringTable.decode("")
                + FullVideoLoader.class.getSimpleName();
    }

    public Activity activity;
    public GMFullVideoAd fullVideoAd;
    public GMFullVideoAdLoadCallback loadCallback;
    public String adId;
    /**
     * Kept so that a load deferred until config arrives uses the same orientation the caller asked
     * for.
     */
    public int orientation;

    public FullVideoLoader(Activity activity, GMFullVideoAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * Replays the last requestAd using both stored values, ad id and orientation.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(getAdId(), getOrientation());
        }
    };

    /**
     * Leaves activity null, so the loader must not be asked to load again after this.
     */
    public void destroy() {
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
        activity = null;
        loadCallback = null;

        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Replaces fullVideoAd with a new instance on each call. The orientation is passed straight
     * into the slot.
     */
    public final void loadAd(String adId, int orientation) {
        //step1:create GMFullVideoAd
        fullVideoAd = new GMFullVideoAd(activity, adId);

        //step2:创建全屏视频请求类GMAdSlotFullVideo
        Map<String, String> map = new HashMap<>();
        map.put(StringTable.decode(""), StringTable.decode(""));
        // The slot bundles the network options, the OAID user id, the orientation and the custom
        // data map built above.
        GMAdSlotFullVideo adSlot = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(MiitHelper.getOAID())
                .setOrientation(orientation)
                .setCustomData(map)
                .setBidNotify(true) //（可选）回调竞胜和竞败信息
                .build();
        //step3:请求广告，调用全屏视频广告异步请求接口
        fullVideoAd.loadAd(adSlot, loadCallback);
    }

    private String getAdId() {
        return adId;
    }

    private int getOrientation() {
        return orientation;
    }

    public GMFullVideoAd getAd() {
        return fullVideoAd;
    }

    /**
     * Both fields are set before the config check, so the callback path sees the same values as
     * the immediate path.
     */
    public void requestAd(String adId, int orientation) {
        this.orientation = orientation;
        this.adId = adId;
        //config加载不成功，注册config监听
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(adId, orientation);
        } else {
            //设置配置更新回调
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }
}
