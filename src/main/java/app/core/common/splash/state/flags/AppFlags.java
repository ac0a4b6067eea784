package app.core.common.splash.state.flags;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/**
 * The splash checks of this process (set by SplashChannel.isColdStart, null until then) and the stored
 * splash switch (null while it was never stored).
 */
public final class AppFlags {
    private static Boolean primaryCheck;
    private static Boolean secondaryCheck;
    private static Boolean contextActive;

    private AppFlags() {
    }

    public static Boolean getPrimaryCheck() {
        return primaryCheck;
    }

    public static void setPrimaryCheck(Boolean value) {
        primaryCheck = value;
    }

    public static Boolean getSecondaryCheck() {
        return secondaryCheck;
    }

    public static void setSecondaryCheck(Boolean value) {
        secondaryCheck = value;
    }

    public static Boolean getContextActive() {
        return contextActive;
    }

    public static void setContextActive(Boolean value) {
        contextActive = value;
    }

    public static Boolean getSplashEnabled() {
        String key = StringTable.decode("");
        return MmkvStore.companion.contains(key) ? Boolean.valueOf(MmkvStore.companion.getBoolean(key, false)) : null;
    }
}
