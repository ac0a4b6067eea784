package lib.device.util.env;

import android.os.Build;
import android.provider.Settings;

import sdk.common.base.AppContextHolder;

/** Checks of the device the app runs on, for the splash. */
public final class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    /** True on an emulator (generic build, emulator hardware or product). */
    public static boolean primaryCheck() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || product.contains("sdk") || product.contains("emulator");
    }

    /** True while USB debugging is switched on. */
    public static boolean secondaryCheck() {
        try {
            return Settings.Global.getInt(AppContextHolder.getContext().getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
