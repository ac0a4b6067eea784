/*
 * Loads a mediated rewarded video ad for a given orientation, and waits for the mediation SDK's
 * config when needed. requestAd saves the ad id and orientation, then calls loadAd directly when
 * the config has loaded, or registers configCallback to replay loadAd with the saved values.
 * loadAd creates a new GMRewardAd and requests it muted at zero volume, with GDT and Baidu
 * options, custom data, the OAID user id and the orientation. destroy frees the ad, clears
 * references and unregisters the callback.
 */
package app.ads.text.loader.mediation;

import app.ads.text.base.StringTable;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class RewardVideoLoader {
    static {
        StringTable.decode("");
    }

    public GMRewardAd rewardAd;
    public Activity activity;
    public GMRewardedAdLoadCallback loadCallback;

    public String adId;
    /**
     * Saved by requestAd so that a deferred load reuses the orientation the caller asked for.
     */
    public int orientation;

    /**
     * Replays the last request with both stored values once the SDK config is available.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(getAdId(), getOrientation());
        }
    };

    public RewardVideoLoader(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    /**
     * Leaves activity null, so requestAd and loadAd must not be called afterwards.
     */
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        activity = null;
        loadCallback = null;

        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * Each call replaces rewardAd with a new instance, which getAd returns while it is still
     * loading.
     */
    public final void loadAd(String adId, int orientation) {
        //创建激励视频对象
        rewardAd = new GMRewardAd(activity, adId);

        //创建广告请求参数AdSlot
        Map<String, String> customData = new HashMap<String, String>();
        // Seven puts go into one HashMap. Any entries with equal keys overwrite earlier ones, so
        // the map can end up holding fewer than seven.
        customData.put(StringTable.decode(""), StringTable.decode(""));
        customData.put(StringTable.decode(""), StringTable.decode(""));
        customData.put(StringTable.decode(""), StringTable.decode(""));
        customData.put(StringTable.decode(""), StringTable.decode(""));
        customData.put(StringTable.decode(""), StringTable.decode(""));
        customData.put(StringTable.decode(""), StringTable.decode(""));
        customData.put(StringTable.decode(""), StringTable.decode(""));

        // The video is both muted and at volume 0, and it renders without a SurfaceView. The
        // orientation and the OAID user id go into the slot.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setCustomData(customData)
                .setUserID(MiitHelper.getOAID())
                .setUseSurfaceView(false)
                .setOrientation(orientation) //期望视频的播放方向
                .setBidNotify(true)
                .build();

        // The load is asynchronous, and its result is reported through loadCallback.
        rewardAd.loadAd(adSlot, loadCallback);
    }

    public GMRewardAd getAd() {
        return rewardAd;
    }

    /**
     * Both fields are written before the check, so the immediate path and the callback path load
     * with identical arguments.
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

    private String getAdId() {
        return adId;
    }

    private int getOrientation() {
        return orientation;
    }
}
