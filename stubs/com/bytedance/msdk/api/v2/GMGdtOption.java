// Stand-in for GroMore's GDT (Tencent ads) options (com.bytedance.msdk.api.v2.GMGdtOption, not served by Maven Central).
package com.bytedance.msdk.api.v2;

public class GMGdtOption {
    public final boolean wxInstalled;
    public final String opensdkVer;
    public final boolean supportH265;
    public final boolean supportSplashZoomout;

    GMGdtOption(Builder builder) {
        this.wxInstalled = builder.wxInstalled;
        this.opensdkVer = builder.opensdkVer;
        this.supportH265 = builder.supportH265;
        this.supportSplashZoomout = builder.supportSplashZoomout;
    }

    public static class Builder {
        boolean wxInstalled;
        String opensdkVer;
        boolean supportH265;
        boolean supportSplashZoomout;

        public Builder setWxInstalled(boolean value) {
            this.wxInstalled = value;
            return this;
        }

        public Builder setOpensdkVer(String value) {
            this.opensdkVer = value;
            return this;
        }

        public Builder setSupportH265(boolean value) {
            this.supportH265 = value;
            return this;
        }

        public Builder setSupportSplashZoomout(boolean value) {
            this.supportSplashZoomout = value;
            return this;
        }

        public GMGdtOption build() {
            return new GMGdtOption(this);
        }
    }
}
