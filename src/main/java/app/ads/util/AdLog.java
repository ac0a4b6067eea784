/*
 * Logs at debug level; a missing tag becomes AdLog, a null message empty.
 */
package app.ads.util;

import android.util.Log;

/** The ad layer's debug log. */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag == null || tag.isEmpty() ? "AdLog" : tag, message == null ? "" : message);
    }
}
