// Stand-in for GroMore's privacy switches (com.bytedance.msdk.api.v2.GMPrivacyConfig, not served by Maven Central):
// the SDK asks these before it reads a device value. The defaults allow the common ones and hand back no device data.
package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;

public abstract class GMPrivacyConfig {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public List<String> getDevImeis() {
        return new ArrayList<>();
    }

    public List<String> getAppList() {
        return new ArrayList<>();
    }

    public String getMacAddress() {
        return "";
    }

    public GMAdConstant.ADULT_STATE getAgeGroup() {
        return GMAdConstant.ADULT_STATE.AGE_ADULT;
    }

    public String getDevOaid() {
        return "";
    }

    public String getAndroidId() {
        return "";
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseMacAddress() {
        return true;
    }

    public boolean appList() {
        return true;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }

    public boolean isAdult() {
        return true;
    }
}
