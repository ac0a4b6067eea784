/*
 * Answers yes/no feature questions by calling ConsentChecker.isGranted or RolloutGate.isInRollout
 * with a fixed integer. What each integer selects is decided inside those classes.
 */
package sdk.report.base.util;

import sdk.common.base.AppContextHolder;
import sdk.core.base.util.RolloutGate;
import sdk.common.base.util.ConsentChecker;

import android.content.Context;

public class PermissionChecks {

    public static boolean canAccessStorage(Context context) {
        return ConsentChecker.isGranted(context, 1);
    }

    public static boolean canAccessLocation() {
        // In the main process location is always allowed; other processes defer to the rollout
        // gate using AppContextHolder's context.
        if (AppContextHolder.isMainProcess()) {
            return true;
        }
        return RolloutGate.isInRollout(AppContextHolder.getContext(), 1);
    }

    /**
     * This overload uses the consent check rather than the rollout gate, so it can disagree with
     * the no-argument version.
     */
    public static boolean canAccessLocation(Context context) {
        return ConsentChecker.isGranted(context, 1);
    }

    public static boolean canAccessPhone(Context context) {
        return RolloutGate.isInRollout(context, 1);
    }

    public static boolean canAccessContacts(Context context) {
        return RolloutGate.isInRollout(context, 1);
    }

    public static boolean canAccessCamera() {
        // Unlike its siblings, this check passes 10 and takes its context from AppContextHolder.
        return RolloutGate.isInRollout(AppContextHolder.getContext(), 10);
    }

    public static boolean canAccessAudio(Context context) {
        return ConsentChecker.isGranted(context, 1);
    }
}
