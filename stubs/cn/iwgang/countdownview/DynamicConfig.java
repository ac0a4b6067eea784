// Small working replacement for iwgang's CountdownView style (cn.iwgang:countdownview, not served by Maven
// Central): the time's colour and size and the background behind it, built with a Builder.
package cn.iwgang.countdownview;

public class DynamicConfig {
    private final Integer timeTextColor;
    private final Float timeTextSize;
    private final BackgroundInfo backgroundInfo;

    DynamicConfig(Builder builder) {
        this.timeTextColor = builder.timeTextColor;
        this.timeTextSize = builder.timeTextSize;
        this.backgroundInfo = builder.backgroundInfo;
    }

    public Integer getTimeTextColor() {
        return timeTextColor;
    }

    public Float getTimeTextSize() {
        return timeTextSize;
    }

    public BackgroundInfo getBackgroundInfo() {
        return backgroundInfo;
    }

    /**
     * This builder has only the three setters shown, while the library's builder also sets
     * suffixes, which time units show, and more.
     */
    public static class Builder {
        Integer timeTextColor;
        Float timeTextSize;
        BackgroundInfo backgroundInfo;

        public Builder setTimeTextColor(int color) {
            this.timeTextColor = color;
            return this;
        }

        public Builder setTimeTextSize(float size) {
            this.timeTextSize = size;
            return this;
        }

        public Builder setBackgroundInfo(BackgroundInfo info) {
            this.backgroundInfo = info;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }

    public static class BackgroundInfo {
        private Integer color;
        private Float radius;

        public BackgroundInfo setColor(int color) {
            this.color = color;
            return this;
        }

        public Integer getColor() {
            return color;
        }

        public BackgroundInfo setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Float getRadius() {
            return radius;
        }
    }
}
