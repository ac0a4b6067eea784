package app.download.core;

import android.content.Context;

/** How many of the devices (per mille, for RolloutGate) send download reports. */
public final class ReportConfig {
    private ReportConfig() {
    }

    public static int getIntervalMillis(Context context) {
        return ConfigStore.getInstance(context).getRemoteConfig().reportPermille;
    }
}
