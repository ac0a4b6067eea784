package crashkit.core.callback;

import app.backup.BackupArchive;

/**
 * A party of the crash capture (app.backup.CrashHandler): it is asked first about an uncaught exception, may add
 * to each report made, and hears when the crash has been handled. Each step does nothing unless overridden.
 */
public abstract class CrashCallback {

    /** HANDLED: the crash is dealt with, make no report; KILL: end the process; DEFAULT: go on as usual. */
    public enum Result {
        HANDLED, KILL, DEFAULT
    }

    public Result onUncaughtException(Thread thread, Throwable error) {
        return Result.DEFAULT;
    }

    public void onReportCreated(BackupArchive report, Thread thread, Throwable error) {
    }

    public void onHandled() {
    }
}
