package sdk.analytics.internal.reporting;

import android.content.Context;

import sdk.common.base.AppContextHolder;

/** Whether events carry the extra debugging fields (app label and version): in a test build. */
public final class ReporterFlags {
    private ReporterFlags() {
    }

    public static boolean isEnabled(Context context) {
        return AppContextHolder.isTestMode();
    }
}
