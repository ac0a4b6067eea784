package sdk.report.base.util;

import sdk.common.base.AppContextHolder;
import sdk.core.base.util.PercentageGate;
import sdk.common.base.util.SwitchGate;

import android.content.Context;

public class PermissionChecks {

    public static boolean canAccessStorage(Context context) {
        return SwitchGate.isEnabled(context, 1);
    }

    public static boolean canAccessLocation() {
        if (AppContextHolder.isMainProcess()) {
            return true;
        }
        return PercentageGate.isEnabled(AppContextHolder.getContext(), 1);
    }

    public static boolean canAccessLocation(Context context) {
        return SwitchGate.isEnabled(context, 1);
    }

    public static boolean canAccessPhone(Context context) {
        return PercentageGate.isEnabled(context, 1);
    }

    public static boolean canAccessContacts(Context context) {
        return PercentageGate.isEnabled(context, 1);
    }

    public static boolean canAccessCamera() {
        return PercentageGate.isEnabled(AppContextHolder.getContext(), 10);
    }

    public static boolean canAccessAudio(Context context) {
        return SwitchGate.isEnabled(context, 1);
    }
}
