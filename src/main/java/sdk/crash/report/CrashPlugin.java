package sdk.crash.report;

import app.backup.BackupArchive;
import crashkit.core.callback.CrashCallback;

/** A plug-in of the crash SDK: it may take a crash over (HANDLED) and fills each report made. */
public abstract class CrashPlugin extends CrashCallback {

    public enum Result {
        HANDLED, CONTINUE
    }

    public Result onCrash(Thread thread, Throwable error) {
        return Result.CONTINUE;
    }

    public abstract void fillReport(CrashReport report, Thread thread, Throwable error);

    @Override
    public CrashCallback.Result onUncaughtException(Thread thread, Throwable error) {
        return onCrash(thread, error) == Result.HANDLED ? CrashCallback.Result.HANDLED : CrashCallback.Result.DEFAULT;
    }

    @Override
    public void onReportCreated(BackupArchive report, Thread thread, Throwable error) {
        fillReport(report, thread, error);
    }
}
