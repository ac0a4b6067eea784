// Stand-in for GroMore's init config (com.bytedance.msdk.api.v2.GMAdConfig, not served by Maven Central).
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {
    private final Builder b;

    GMAdConfig(Builder b) {
        this.b = b;
    }

    public String getAppId() {
        return b.appId;
    }

    public String getAppName() {
        return b.appName;
    }

    public GMPrivacyConfig getPrivacyConfig() {
        return b.privacyConfig;
    }

    public GMConfigUserInfoForSegment getConfigUserInfoForSegment() {
        return b.segment;
    }

    public GMPangleOption getPangleOption() {
        return b.pangleOption;
    }

    public GMGdtOption getGdtOption() {
        return b.gdtOption;
    }

    public JSONObject getCustomLocalConfig() {
        return b.customLocalConfig;
    }

    public static class Builder {
        String appId;
        String appName;
        GMPrivacyConfig privacyConfig;
        GMConfigUserInfoForSegment segment;
        GMPangleOption pangleOption;
        GMGdtOption gdtOption;
        JSONObject customLocalConfig;

        public Builder setAppId(String value) {
            this.appId = value;
            return this;
        }

        public Builder setAppName(String value) {
            this.appName = value;
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig value) {
            this.privacyConfig = value;
            return this;
        }

        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment value) {
            this.segment = value;
            return this;
        }

        public Builder setPangleOption(GMPangleOption value) {
            this.pangleOption = value;
            return this;
        }

        public Builder setGdtOption(GMGdtOption value) {
            this.gdtOption = value;
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject value) {
            this.customLocalConfig = value;
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(this);
        }
    }
}
