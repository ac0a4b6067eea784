package app.ads.text.loader.mediation;

import app.ads.text.base.StringTable;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class NativeAdLoader {

    private static final String TAG = StringTable.decode("") + NativeAdLoader.class.getSimpleName();
    public Activity activity;
    public String codeId;
    public int adCount;
    public int adStyleType;
    public GMNativeAdLoadCallback loadCallback;
    public GMUnifiedNativeAd nativeAd;
    public NativeAdLoader(Activity activity, GMNativeAdLoadCallback callback) {
        this.activity = activity;
        this.loadCallback = callback;
    }

    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAdInternal(codeId, adCount, adStyleType);
        }
    };

    /**
     * 销毁广告，调用此方法时表示此广告不需要被使用
     */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(this.configCallback);
    }

    public final void loadAdInternal(String codeId, int adCount, int adStyleType) {
        nativeAd = new GMUnifiedNativeAd(activity, codeId);

        FrameLayout.LayoutParams mAdLogoParam = new FrameLayout.LayoutParams(UIUtils.dip2px(activity.getApplicationContext(), 40),
                UIUtils.dip2px(activity.getApplicationContext(), 13), Gravity.TOP | Gravity.RIGHT);
        GMAdSlotNative gmasn = new GMAdSlotNative.Builder().setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(mAdLogoParam).build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(adStyleType)
                .setImageAdSize((int) UIUtils.getScreenWidthDp(activity.getApplicationContext()) - 80, 0)
                .setAdCount(adCount)
                .setBidNotify(true)
                .build();
        nativeAd.loadAd(gmasn, loadCallback);
    }

    public void loadNativeAd(String codeId, int adCount, int adStyleType) {
        this.codeId = codeId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAdInternal(codeId, adCount, adStyleType);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }
}
