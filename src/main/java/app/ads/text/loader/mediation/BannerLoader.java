/*
 * Loads a mediated banner ad for an activity, and waits for the mediation SDK's config when it has
 * not loaded yet. requestAd stores the ad id, then either calls loadAd at once or registers
 * configCallback, which later re-enters requestAd with the stored id. loadAd destroys any earlier
 * banner, builds a new one wired to the stored listeners, and starts an asynchronous load that
 * reports through loadCallback. destroy releases the banner and held references and unregisters
 * the config callback.
 */
package app.ads.text.loader.mediation;

import app.ads.text.base.StringTable;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class BannerLoader {
    static {
        String tag = StringTable.decode("") + BannerLoader.class.getSimpleName();
    }

    /**
     * Current banner. Each loadAd replaces it, destroy clears it, and the getter may return it
     * while it is still loading.
     */
    public GMBannerAd bannerAd;
    public Activity activity;
    public GMBannerAdLoadCallback loadCallback;
    public GMBannerAdListener listener;
    public GMNativeToBannerListener nativeListener;
    public String adId;

    /**
     * Runs when the SDK reports its config loaded. It goes back through requestAd rather than
     * straight to loadAd, so it relies on adId having been set by an earlier requestAd.
     */
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            requestAd(getAdId());
        }
    };

    public BannerLoader(Activity activity,
                        GMBannerAdLoadCallback loadCallback,
                        GMBannerAdListener listener,
                        GMNativeToBannerListener nativeListener) {
        this.activity = activity;
        this.loadCallback = loadCallback;
        this.listener = listener;
        this.nativeListener = nativeListener;
    }

    /**
     * After this, activity is null, so requestAd or loadAd must not be called again on this
     * loader. Unregistering stops a late config notification from starting a load.
     */
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        activity = null;
        bannerAd = null;
        loadCallback = null;
        listener = null;

        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * The id is saved before branching so the deferred callback can read it back through getAdId.
     */
    public void requestAd(String adId) {
        this.adId = adId;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(adId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    private String getAdId() {
        return adId;
    }

    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public final void loadAd(String adId) {
        // Destroying the previous banner first keeps one live banner per loader, so repeated
        // requests do not leave earlier ones loaded.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new GMBannerAd(activity, adId);
        bannerAd.setAdBannerListener(listener);
        bannerAd.setNativeToBannerListener(nativeListener);
        // Logo area for GDT native ads shown as banners: 40 by 13 dp, converted with dip2px for
        // this device and pinned to the top-right corner.
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(activity.getApplicationContext(), 40),
                UIUtils.dip2px(activity.getApplicationContext(), 13),
                Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder gdtOption = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoLayoutParams);

        // Banner slot with a 320 by 150 image size, muted playback, and GDT and AdMob native
        // options taken from GMAdOptionUtil.
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(320, 150)
                .setAllowShowCloseBtn(true) //是否允许sdk展示广告的关闭按钮
                .setBidNotify(true) //（可选）回调竞胜和竞败信息，不需要可忽略
                .setGMAdSlotGDTOption(gdtOption.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();

        // Listeners are attached above before this asynchronous load starts. Success or failure
        // arrives on loadCallback.
        bannerAd.loadAd(adSlot, loadCallback);
    }
}
