package app.core;

/** Which parts of the device fingerprint are collected: one bit per item (remote config may switch them). */
public final class ConfigManager {
    private final long flags;

    public ConfigManager(long flags) {
        this.flags = flags;
    }

    public boolean isEnabled(int bit) {
        return (flags & bit) == bit;
    }
}
