package sdk.hotfix.patch.impl;

import android.util.Log;

/**
 * The hot-fix module's events (patch dir, check, download, install, Tinker load and patch results): written to
 * the log under the tag "hotfix" (the stats pipeline of app.stats is a separate part).
 */
public final class StatsReporter {
    private static final String TAG = "hotfix";

    private StatsReporter() {
    }

    /** One event with its value (a version, a digest, the patch's properties). */
    public static void reportEvent(String event, String value) {
        Log.i(TAG, "event " + event + ": " + value);
    }

    /** The result of a check: whether a patch is needed and the versions it was decided on. */
    public static void logPatchInfo(String event, String needsPatch, String versions) {
        Log.i(TAG, "check " + event + ": needs patch " + needsPatch + " (" + versions + ")");
    }

    /** At set-up: the manifest's Tinker id and the installed patch version. */
    public static void logEvent(String tinkerId, String version) {
        Log.i(TAG, "tinker id " + tinkerId + ", installed patch " + version);
    }
}
