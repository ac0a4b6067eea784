// Stand-in for GroMore (com.bytedance.msdk, not served by Maven Central): the builder setters the ad request kinds share.
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

/** S: the request it builds; B: the kind's own Builder (each setter hands it back, for chaining). */
public abstract class GMAdSlotBuilder<S extends GMAdSlotBase, B extends GMAdSlotBuilder<S, B>> {
    protected final S slot;

    protected GMAdSlotBuilder(S slot) {
        this.slot = slot;
    }

    @SuppressWarnings("unchecked")
    protected final B self() {
        return (B) this;
    }

    public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) {
        slot.baiduOption = option;
        return self();
    }

    public B setGMAdSlotGDTOption(GMAdSlotGDTOption option) {
        slot.gdtOption = option;
        return self();
    }

    public B setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) {
        slot.admobNativeAdOptions = options;
        return self();
    }

    public B setImageAdSize(int width, int height) {
        slot.width = width;
        slot.height = height;
        return self();
    }

    public B setMuted(boolean value) {
        slot.muted = value;
        return self();
    }

    public B setVolume(float volume) {
        slot.volume = volume;
        return self();
    }

    public B setUserID(String userId) {
        slot.userId = userId;
        return self();
    }

    public B setCustomData(Map<String, String> data) {
        slot.customData = data;
        return self();
    }

    public B setOrientation(int orientation) {
        slot.orientation = orientation;
        return self();
    }

    public B setBidNotify(boolean value) {
        slot.bidNotify = value;
        return self();
    }

    public S build() {
        return slot;
    }
}
