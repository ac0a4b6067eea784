package com.app.model.event.config;

/**
 * EventBus event posted when the goal/config page closes: the values the user set there.
 */
public final class ConfigEvent {
    public final int interval;
    public final int quality;
    public final int duration;

    public ConfigEvent(int interval, int quality, int duration) {
        this.interval = interval;
        this.quality = quality;
        this.duration = duration;
    }

    public int getInterval() { return interval; }
    public int getQuality() { return quality; }
    public int getDuration() { return duration; }
}
