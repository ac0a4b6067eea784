/*
 * Wraps PrefsStore reads and writes of several stored numbers, a flag and a version code, and
 * caches an enabled flag in memory. Most values use PrefsStore's process-specific preferences. The
 * enabled flag uses the default preferences. isEnabled loads that flag once, and setEnabled
 * overwrites the cache; both hold the class lock.
 */
package sdk.report.base.util;

import sdk.common.base.AppContextHolder;

import app.ads.text.base.StringTable;

public class FlagStore {
    /**
     * This cached copy of the enabled flag means something only once initialized is true.
     */
    public static boolean enabled = true;
    /**
     * Stays false until isEnabled has loaded the flag or setEnabled has set it; after that,
     * isEnabled never reads storage again.
     */
    public static boolean initialized = false;

    public static long getLongValue() {
        return PrefsStore.loadLong(StringTable.decode(""), 0L);
    }

    public static int getIntValue() {
        return PrefsStore.loadInt(StringTable.decode(""), 0);
    }

    public static void setIntValue(int value) {
        PrefsStore.saveInt(StringTable.decode(""), value);
    }

    public static void setLongValue(long value) {
        PrefsStore.saveLong(StringTable.decode(""), value);
    }

    public static long getStoredTime() {
        return PrefsStore.loadLong(StringTable.decode(""), 0L);
    }

    public static void setTimeValue(long value) {
        PrefsStore.saveLong(StringTable.decode(""), value);
    }

    /** Whether the app was installed before this start (not a fresh install). */
    public static void setInstalled(boolean installed) {
        PrefsStore.saveBoolean(StringTable.decode(""), installed);
    }

    /** The highest app version code this install has run. */
    public static int getStoredVersion() {
        return PrefsStore.loadInt(StringTable.decode(""), 0);
    }

    public static void setStoredVersion(int versionCode) {
        PrefsStore.saveInt(StringTable.decode(""), versionCode);
    }

    public static synchronized boolean isEnabled() {
        // The first call reads storage and defaults to true when nothing is saved; later calls
        // return the cached field even if storage has since changed.
        if (!initialized) {
            enabled = PrefsStore.loadBooleanDefault(StringTable.decode(""), true);
            initialized = true;
        }
        return enabled;
    }

    public static synchronized void setEnabled(boolean value) {
        // Only the main process persists the value; other processes change just their in-memory
        // copy for the life of the process.
        if (AppContextHolder.isMainProcess()) {
            PrefsStore.saveBooleanDefault(StringTable.decode(""), value);
        }
        enabled = value;
        initialized = true;
    }
}
