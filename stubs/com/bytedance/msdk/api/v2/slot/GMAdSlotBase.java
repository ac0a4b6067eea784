// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): what every ad request (slot) carries.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public abstract class GMAdSlotBase {
    protected int width;
    protected int height;
    protected boolean bidNotify;
    protected boolean muted;
    protected float volume;
    protected String userId;
    protected int orientation;
    protected Map<String, String> customData;
    protected GMAdSlotGDTOption gdtOption;
    protected GMAdSlotBaiduOption baiduOption;
    protected GMAdmobNativeAdOptions admobNativeAdOptions;

    public int getImgAcceptedWidth() {
        return width;
    }

    public int getImgAcceptedHeight() {
        return height;
    }

    public boolean isBidNotify() {
        return bidNotify;
    }

    public boolean isMuted() {
        return muted;
    }

    public float getVolume() {
        return volume;
    }

    public String getUserID() {
        return userId;
    }

    public int getOrientation() {
        return orientation;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public GMAdSlotGDTOption getGMAdSlotGDTOption() {
        return gdtOption;
    }

    public GMAdSlotBaiduOption getGMAdSlotBaiduOption() {
        return baiduOption;
    }
}
