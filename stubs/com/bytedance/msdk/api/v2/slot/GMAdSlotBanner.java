// Stand-in for GroMore's banner request (com.bytedance.msdk, not served by Maven Central).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner extends GMAdSlotBase {
    public int bannerSize;
    public boolean allowShowCloseBtn;

    public static class Builder extends GMAdSlotBuilder<GMAdSlotBanner, Builder> {
        public Builder() {
            super(new GMAdSlotBanner());
        }

        public Builder setBannerSize(int size) {
            slot.bannerSize = size;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean value) {
            slot.allowShowCloseBtn = value;
            return this;
        }
    }
}
