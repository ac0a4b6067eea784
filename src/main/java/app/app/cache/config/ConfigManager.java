/*
 * Defines numeric and on/off settings, each with a lookup key, a default and, for numbers, an
 * inclusive range; values are looked up on each access. The static block builds every setting once
 * when the class is initialized and keeps most of them in public fields. Each resolve call asks
 * RuntimeContext for its current config source and reads the key with the default as fallback;
 * numeric results are clamped to the range. When there is no context or no source, the default is
 * used and is clamped the same way. Duration settings then convert the resolved count through
 * their TimeUnit.
 */
package app.cache.config;

import app.ads.text.base.StringTable;

import platform.core.runtime.RuntimeContext;

import java.util.concurrent.TimeUnit;

/**
 * Configuration settings with defaults and bounds.
 * Values are read from the active ConfigSource at access time,
 * falling back to defaults when no config source is available.
 */
public class ConfigManager {

    /**
     * These fields stay null until the static block below has run, which happens on first use of
     * the class.
     */
    public static DurationSetting uploadSessionTimeoutMin;
    public static DurationSetting activityGapThresholdMin;
    public static DurationSetting relationshipExpirySec;
    public static DurationSetting userSessionExpirySec;
    public static DurationSetting chunkRefreshSec;
    public static DurationSetting catchUpBatchSize;
    public static DurationSetting locationExpirySec;
    public static DurationSetting appearanceExpirySec;
    public static DurationSetting flushIdleTimeoutMin;
    public static DurationSetting feedCacheExpirySec;
    public static DurationSetting roomAvailableExpirySec;
    public static DurationSetting expressionCacheExpirySec;
    public static DurationSetting participantExpirySec;
    public static DurationSetting imageExpirySec;
    /**
     * Plain int setting with range 0 to 100 and default 20; unlike the duration settings it has no
     * unit.
     */
    public static IntSetting postLockTimeoutMin;
    public static DurationSetting presenceExpirySec;
    public static DurationSetting postCacheExpirySec;
    public static DurationSetting reactionExpirySec;
    public static DurationSetting registrationExpirySec;
    public static DurationSetting messageExpirySec;
    public static DurationSetting longFlushIdleTimeoutMin;
    public static DurationSetting keepAliveIntervalMin;
    public static DurationSetting followStatusExpirySec;
    public static DurationSetting globalPruneSec;
    public static DurationSetting interactionExpirySec;
    /**
     * Range 100 to 1000000 with default 10000, read through getInt, so a stored value outside the
     * range is pulled back to the nearest end.
     */
    public static IntSetting maxUserFeedLimit;
    /**
     * Every boolean setting built below defaults to true, so each stays on unless a config source
     * stores 0 for its key.
     */
    public static BooleanSetting enablePreload;
    public static BooleanSetting enableCompression;
    public static BooleanSetting enableOfflineMode;
    public static BooleanSetting enableAutoSync;
    public static BooleanSetting enableEvictionLog;
    public static BooleanSetting enableMetrics;
    public static BooleanSetting enableDebugPreview;
    public static BooleanSetting enableSyncTracking;
    public static BooleanSetting enableDeduplication;
    public static BooleanSetting enableEncryption;
    public static BooleanSetting enableAutoRefresh;
    public static BooleanSetting traceMode;
    public static BooleanSetting enableLiveSync;

    // Some settings are constructed without being stored in a field.
    static {
        new DurationSetting(StringTable.decode(""), 0, 30, 1, TimeUnit.MINUTES);
        new IntSetting(StringTable.decode(""), 1, 10, 2);
        // Arguments are key, min, max, default, unit: here any stored value is held between 1 and
        // 336 hours, and 3 hours is used when the key is not found.
        uploadSessionTimeoutMin = new DurationSetting(StringTable.decode(""), 1, 336, 3, TimeUnit.HOURS);
        activityGapThresholdMin = new DurationSetting(StringTable.decode(""), 1, 48, 1, TimeUnit.HOURS);
        relationshipExpirySec = new DurationSetting(StringTable.decode(""), 10, 1440, 10, TimeUnit.MINUTES);
        userSessionExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
        chunkRefreshSec = new DurationSetting(StringTable.decode(""), 0, 20, 3, TimeUnit.MINUTES);
        catchUpBatchSize = new DurationSetting(StringTable.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
        locationExpirySec = new DurationSetting(StringTable.decode(""), 60, 1440, 120, TimeUnit.MINUTES);
        appearanceExpirySec = new DurationSetting(StringTable.decode(""), 60, 1440, 120, TimeUnit.MINUTES);
        // This one counts seconds, not minutes, so getMillis on the default of 5 gives 5000.
        flushIdleTimeoutMin = new DurationSetting(StringTable.decode(""), 1, 60, 5, TimeUnit.SECONDS);
        feedCacheExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 120, TimeUnit.MINUTES);
        roomAvailableExpirySec = new DurationSetting(StringTable.decode(""), 30, 2880, 120, TimeUnit.MINUTES);
        expressionCacheExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
        participantExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
        imageExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
        postLockTimeoutMin = new IntSetting(StringTable.decode(""), 0, 100, 20);
        new DurationSetting(StringTable.decode(""), 60, 1440, 480, TimeUnit.MINUTES);
        presenceExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
        postCacheExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
        reactionExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
        registrationExpirySec = new DurationSetting(StringTable.decode(""), 1, 168, 24, TimeUnit.HOURS);
        messageExpirySec = new DurationSetting(StringTable.decode(""), 1, 720, 168, TimeUnit.HOURS);
        // Minimum and default are both 5 seconds, so the default sits at the lower end of its
        // range.
        longFlushIdleTimeoutMin = new DurationSetting(StringTable.decode(""), 5, 3600, 5, TimeUnit.SECONDS);
        keepAliveIntervalMin = new DurationSetting(StringTable.decode(""), 1, 60, 3, TimeUnit.MINUTES);
        new IntSetting(StringTable.decode(""), 1, 100, 3);
        new DurationSetting(StringTable.decode(""), 10, 60, 30, TimeUnit.MINUTES);
        followStatusExpirySec = new DurationSetting(StringTable.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
        globalPruneSec = new DurationSetting(StringTable.decode(""), 1, 168, 3, TimeUnit.HOURS);
        interactionExpirySec = new DurationSetting(StringTable.decode(""), 1, 168, 24, TimeUnit.HOURS);
        maxUserFeedLimit = new IntSetting(StringTable.decode(""), 100, 1000000, 10000);
        new IntSetting(StringTable.decode(""), 0, 1000, 100);
        new IntSetting(StringTable.decode(""), 0, 1000, 10);
        new IntSetting(StringTable.decode(""), 0, 1000, 100);
        new IntSetting(StringTable.decode(""), 0, 1000, 10);
        new DurationSetting(StringTable.decode(""), 30, 1440, 480, TimeUnit.MINUTES);
        new IntSetting(StringTable.decode(""), 0, 102400, 1);
        new IntSetting(StringTable.decode(""), 0, 102400, 1);
        new BooleanSetting(StringTable.decode(""), true);
        new BooleanSetting(StringTable.decode(""), true);
        new BooleanSetting(StringTable.decode(""), true);
        enablePreload = new BooleanSetting(StringTable.decode(""), true);
        enableCompression = new BooleanSetting(StringTable.decode(""), true);
        enableOfflineMode = new BooleanSetting(StringTable.decode(""), true);
        new BooleanSetting(StringTable.decode(""), true);
        enableAutoSync = new BooleanSetting(StringTable.decode(""), true);
        enableEvictionLog = new BooleanSetting(StringTable.decode(""), true);
        enableMetrics = new BooleanSetting(StringTable.decode(""), true);
        enableDebugPreview = new BooleanSetting(StringTable.decode(""), true);
        enableSyncTracking = new BooleanSetting(StringTable.decode(""), true);
        enableDeduplication = new BooleanSetting(StringTable.decode(""), true);
        enableEncryption = new BooleanSetting(StringTable.decode(""), true);
        enableAutoRefresh = new BooleanSetting(StringTable.decode(""), true);
        traceMode = new BooleanSetting(StringTable.decode(""), true);
        enableLiveSync = new BooleanSetting(StringTable.decode(""), true);
        new BooleanSetting(StringTable.decode(""), true);
    }

    /**
     * Immutable after construction; the bounds and default are in the given unit, and the unit is
     * applied only by getSeconds and getMillis.
     */
    public static class DurationSetting {
        public final String key;
        public final long minValue;
        public final long maxValue;
        public final long defaultValue;
        public final TimeUnit unit;

        public DurationSetting(String key, long min, long max, long def, TimeUnit unit) {
            this.key = key; this.minValue = min; this.maxValue = max;
            this.defaultValue = def; this.unit = unit;
        }

        /**
         * Reads the source on every call without storing the result, so a change in the source
         * shows up on the next call.
         */
        public final long resolve() {
            long value;
            RuntimeContext ctx = RuntimeContext.getInstance();
            if (ctx != null) {
                ConfigSource src = ctx.getConfigSource();
                if (src != null) {
                    value = src.getLong(key, defaultValue);
                    // Only one bound can apply because of the else: with range 1..336, a stored
                    // 500 becomes 336 and a stored 0 becomes 1.
                    if (value > maxValue) { value = maxValue; } else if (value < minValue) { value = minValue; }
                    return value;
                }
            }
            // Reached when either the context or its source is null; clamping the default keeps
            // the range rule even if a default were built outside its bounds.
            value = defaultValue;
            if (value > maxValue) { value = maxValue; } else if (value < minValue) { value = minValue; }
            return value;
        }

        /**
         * The clamped count is converted, so 336 hours becomes 1209600 seconds; getMillis does the
         * same and returns 1209600000.
         */
        public long getSeconds() { return unit.toSeconds(resolve()); }
        public long getMillis() { return unit.toMillis(resolve()); }
    }

    /**
     * Same lookup and clamping as DurationSetting, but on int values read with getInt and with no
     * unit conversion.
     */
    public static class IntSetting {
        public final String key;
        public final int minValue;
        public final int maxValue;
        public final int defaultValue;

        public IntSetting(String key, int min, int max, int def) {
            this.key = key; this.minValue = min; this.maxValue = max; this.defaultValue = def;
        }

        /**
         * With range 0..100 and default 20, a source without the key gives 20, a stored 150 gives
         * 100 and a stored -5 gives 0.
         */
        public int resolve() {
            int value;
            RuntimeContext ctx = RuntimeContext.getInstance();
            if (ctx != null) {
                ConfigSource src = ctx.getConfigSource();
                if (src != null) {
                    // The source receives the default so it can return it when the key has no
                    // value; the clamp below still applies to whatever comes back.
                    value = src.getInt(key, defaultValue);
                    if (value > maxValue) { value = maxValue; } else if (value < minValue) { value = minValue; }
                    return value;
                }
            }
            value = defaultValue;
            if (value > maxValue) { value = maxValue; } else if (value < minValue) { value = minValue; }
            return value;
        }
    }

    /**
     * On/off setting with no range; the value is read through the int lookup of the config source.
     */
    public static class BooleanSetting {
        public final String key;
        public final boolean defaultValue;

        public BooleanSetting(String key, boolean def) {
            this.key = key; this.defaultValue = def;
        }

        /**
         * Unlike the numeric settings, nothing is clamped here, and the default is passed to the
         * source as 1 for true or 0 for false.
         */
        public boolean resolve() {
            RuntimeContext ctx = RuntimeContext.getInstance();
            if (ctx != null) {
                ConfigSource src = ctx.getConfigSource();
                if (src != null) {
                    // Stored as an int: non-zero means enabled
                    int v = src.getInt(key, defaultValue ? 1 : 0);
                    // Any non-zero number counts as enabled, so stored values of 1, 2 or -1 all
                    // give true and only 0 gives false.
                    return v != 0;
                }
            }
            // With no context or source the default is returned as it is, which is true for every
            // setting built in the static block.
            return defaultValue;
        }
    }
}
