// Stand-in for GroMore's interstitial request (com.bytedance.msdk, not served by Maven Central).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial extends GMAdSlotBase {
    public static class Builder extends GMAdSlotBuilder<GMAdSlotInterstitial, Builder> {
        public Builder() {
            super(new GMAdSlotInterstitial());
        }
    }
}
