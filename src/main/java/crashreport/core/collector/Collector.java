package crashreport.core.collector;

import app.backup.BackupArchive;
import crashkit.core.callback.CrashCallback;
import sdk.crash.report.CrashReport2;

/** A report collector: it writes what it gathers into each report made, and may finish up once the crash is handled. */
public abstract class Collector extends CrashCallback {

    public abstract void collect(CrashReport2 report, Thread thread, Throwable exception);

    /** Called once the crash has been handled, before the process ends. */
    public void finish() {
    }

    @Override
    public void onReportCreated(BackupArchive report, Thread thread, Throwable error) {
        collect(report, thread, error);
    }

    @Override
    public void onHandled() {
        finish();
    }
}
