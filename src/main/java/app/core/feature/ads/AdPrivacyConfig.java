/*
 * Answers the mediation ad SDK's privacy queries about which device data it may read and which
 * identifiers to use. Most getters defer to the GMPrivacyConfig defaults and add a Kotlin null
 * check on object results. The phone-state permission check, the IMEI source, the fixed location
 * refusal and the stored programmatic-recommend flag are set here. AdSdkInitializer creates a
 * fresh instance for each config build or privacy update, so stored values are picked up at those
 * points.
 */
package app.core.feature.ads;

import kotlin.jvm.internal.Intrinsics;

import sdk.common.base.AppContextHolder;
import base.common.device.DeviceInfo;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

/**
 * 广告隐私权限配置
 */
public final class AdPrivacyConfig extends GMPrivacyConfig {

    /**
     * Read once when the instance is built, and true when the key is absent; later changes in
     * storage reach the SDK only through a new instance.
     */
    public final boolean programmaticRecommend = MmkvStore.companion.getBoolean(StringTable.decode(""), true);

    /**
     * PermissionChecker returns 0 only for a granted permission; denied results are negative, so
     * they yield false.
     */
    @Override
    public boolean isCanUsePhoneState() {
        // slip mended: the test was inverted (== -1, denied), so the SDK was told it may read the phone state
        // exactly when the app may not
        return PermissionChecker.checkSelfPermission(AppContextHolder.getContext(),
                StringTable.decode("")) == 0;
    }

    @Override
    public List<String> getDevImeis() {
        // IMEIs come from DeviceInfo instead of the base default; a null list makes the check
        // below throw rather than reach the SDK.
        List<String> imeis = DeviceInfo.getImeis(AppContextHolder.getContext());
        Intrinsics.checkNotNullExpressionValue(imeis, StringTable.decode(""));
        return imeis;
    }

    @Override
    public List<String> getAppList() {
        List<String> appList = super.getAppList();
        Intrinsics.checkNotNullExpressionValue(appList, StringTable.decode(""));
        return appList;
    }

    @Override
    public String getMacAddress() {
        String macAddress = super.getMacAddress();
        Intrinsics.checkNotNullExpressionValue(macAddress, StringTable.decode(""));
        return macAddress;
    }

    @Override
    public GMAdConstant.ADULT_STATE getAgeGroup() {
        GMAdConstant.ADULT_STATE ageGroup = super.getAgeGroup();
        Intrinsics.checkNotNullExpressionValue(ageGroup, StringTable.decode(""));
        return ageGroup;
    }

    @Override
    public String getDevOaid() {
        String devOaid = super.getDevOaid();
        Intrinsics.checkNotNullExpressionValue(devOaid, StringTable.decode(""));
        return devOaid;
    }

    @Override
    public String getAndroidId() {
        String androidId = super.getAndroidId();
        Intrinsics.checkNotNullExpressionValue(androidId, StringTable.decode(""));
        return androidId;
    }

    @Override
    public boolean isCanUseWifiState() {
        return super.isCanUseWifiState();
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    /**
     * Location is refused whatever permissions the app holds.
     */
    @Override
    public boolean isCanUseLocation() {
        return false;
    }

    @Override
    public boolean isCanUseMacAddress() {
        return super.isCanUseMacAddress();
    }

    @Override
    public boolean appList() {
        return super.appList();
    }

    @Override
    public boolean isLimitPersonalAds() {
        return super.isLimitPersonalAds();
    }

    @Override
    public boolean isCanUseOaid() {
        return super.isCanUseOaid();
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return programmaticRecommend;
    }

    @Override
    public boolean isAdult() {
        return super.isAdult();
    }
}
