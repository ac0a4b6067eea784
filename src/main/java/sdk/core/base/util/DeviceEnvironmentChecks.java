package sdk.core.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

/** Whether the device looks driven by tools: a test monkey runs it, or USB debugging is on. */
public final class DeviceEnvironmentChecks {
    private DeviceEnvironmentChecks() {
    }

    public static boolean check(Context context) {
        if (ActivityManager.isUserAMonkey()) {
            return true;
        }
        try {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
