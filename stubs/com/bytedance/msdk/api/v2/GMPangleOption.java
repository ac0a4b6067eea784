// Stand-in for GroMore's Pangle options (com.bytedance.msdk.api.v2.GMPangleOption, not served by Maven Central).
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    public final boolean isPaid;
    public final int titleBarTheme;
    public final boolean allowShowNotify;
    public final boolean allowShowPageWhenScreenLock;
    public final int[] directDownloadNetworkType;
    public final boolean isUseTextureView;
    public final String[] needClearTaskReset;
    public final String keywords;

    GMPangleOption(Builder b) {
        this.isPaid = b.isPaid;
        this.titleBarTheme = b.titleBarTheme;
        this.allowShowNotify = b.allowShowNotify;
        this.allowShowPageWhenScreenLock = b.allowShowPageWhenScreenLock;
        this.directDownloadNetworkType = b.directDownloadNetworkType;
        this.isUseTextureView = b.isUseTextureView;
        this.needClearTaskReset = b.needClearTaskReset;
        this.keywords = b.keywords;
    }

    public static class Builder {
        boolean isPaid;
        int titleBarTheme;
        boolean allowShowNotify;
        boolean allowShowPageWhenScreenLock;
        int[] directDownloadNetworkType = new int[0];
        boolean isUseTextureView;
        String[] needClearTaskReset = new String[0];
        String keywords;

        public Builder setIsPaid(boolean value) {
            this.isPaid = value;
            return this;
        }

        public Builder setTitleBarTheme(int value) {
            this.titleBarTheme = value;
            return this;
        }

        public Builder setAllowShowNotify(boolean value) {
            this.allowShowNotify = value;
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean value) {
            this.allowShowPageWhenScreenLock = value;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types;
            return this;
        }

        public Builder setIsUseTextureView(boolean value) {
            this.isUseTextureView = value;
            return this;
        }

        public Builder setNeedClearTaskReset(String... activities) {
            this.needClearTaskReset = activities;
            return this;
        }

        public Builder setKeywords(String value) {
            this.keywords = value;
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption(this);
        }
    }
}
