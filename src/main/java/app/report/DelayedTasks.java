package app.report;

import app.ads.text.base.StringTable;
import report.uploader.ReportQueue;
import sdk.report.base.util.LibraryInfo;

/** The queue of events logged for later: uploaded with the others when StatsReporter schedules the queues. */
public class DelayedTasks extends ReportQueue {
    public static DelayedTasks create() {
        return new DelayedTasks();
    }

    @Override
    public String getBaseUrl() {
        return LibraryInfo.getRootPath() + StringTable.decode("");
    }

    @Override
    public String getThreadName() {
        return StringTable.decode("");
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
