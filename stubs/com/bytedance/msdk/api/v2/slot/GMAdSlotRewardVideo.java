// Stand-in for GroMore's reward video request (com.bytedance.msdk, not served by Maven Central).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo extends GMAdSlotBase {
    public boolean useSurfaceView;

    public static class Builder extends GMAdSlotBuilder<GMAdSlotRewardVideo, Builder> {
        public Builder() {
            super(new GMAdSlotRewardVideo());
        }

        public Builder setUseSurfaceView(boolean value) {
            slot.useSurfaceView = value;
            return this;
        }
    }
}
