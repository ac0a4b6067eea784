// Stand-in for GroMore's native ad request (com.bytedance.msdk, not served by Maven Central).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative extends GMAdSlotBase {
    public int adStyleType;
    public int adCount;

    public int getAdCount() {
        return adCount;
    }

    public static class Builder extends GMAdSlotBuilder<GMAdSlotNative, Builder> {
        public Builder() {
            super(new GMAdSlotNative());
        }

        public Builder setAdStyleType(int type) {
            slot.adStyleType = type;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }
    }
}
