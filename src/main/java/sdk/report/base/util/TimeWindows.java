/*
 * Compares durations and install age against fixed limits: one minute, five minutes, and thirty
 * minutes since install.
 */
package sdk.report.base.util;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class TimeWindows {
    public static boolean isEarly(long j) {
        return j < 60000;
    }

    public static boolean isRecentlyInstalled(Context context) {
        // When the install time is unknown it is 0, so the result is false.
        return System.currentTimeMillis() - PackageInfos.getInstallTime(context) < TimeUnit.MINUTES.toMillis(30L);
    }

    public static boolean isRecent(long j) {
        return j < 300000;
    }
}
