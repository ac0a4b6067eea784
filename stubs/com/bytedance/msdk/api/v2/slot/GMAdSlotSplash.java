// Stand-in for GroMore's splash request (com.bytedance.msdk, not served by Maven Central).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash extends GMAdSlotBase {
    public int timeOut;
    public int splashButtonType;
    public int downloadType;
    public boolean forceLoadBottom;
    public boolean splashShakeButton;
    public boolean splashPreLoad;

    public static class Builder extends GMAdSlotBuilder<GMAdSlotSplash, Builder> {
        public Builder() {
            super(new GMAdSlotSplash());
        }

        /**
         * Only stored: the stub's splash loadAd ignores its slot, so no load timeout applies,
         * unlike GroMore, which can report onAdLoadTimeout.
         */
        public Builder setTimeOut(int millis) {
            slot.timeOut = millis;
            return this;
        }

        public Builder setSplashButtonType(int type) {
            slot.splashButtonType = type;
            return this;
        }

        public Builder setDownloadType(int type) {
            slot.downloadType = type;
            return this;
        }

        public Builder setForceLoadBottom(boolean value) {
            slot.forceLoadBottom = value;
            return this;
        }

        public Builder setSplashShakeButton(boolean value) {
            slot.splashShakeButton = value;
            return this;
        }

        public Builder setSplashPreLoad(boolean value) {
            slot.splashPreLoad = value;
            return this;
        }
    }
}
