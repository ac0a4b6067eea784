package app.core.common.config.remote;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/** Switches of the remote configuration, as last stored in the app's key-value store. */
public final class AppConfig {
    private AppConfig() {
    }

    /** Whether the splash checks the device environment (EnvironmentChecker). */
    public static boolean isEnvCheckEnabled() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }

    /** Whether the splash counts every start as a cold start. */
    public static boolean isOverrideEnabled() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }

    /** How long the app must have been away before the tab host checks the login again (0: always). */
    public static long getDelayMillis() {
        return MmkvStore.companion.getLong(StringTable.decode(""), 0L);
    }

    /** Whether the external channel's invite popups close as soon as they open (part mine). */
    public static boolean shouldSkipPopup() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }
}
