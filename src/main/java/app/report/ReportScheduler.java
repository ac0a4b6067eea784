package app.report;

import app.ads.text.base.StringTable;
import report.uploader.ReportQueue;
import sdk.report.base.util.LibraryInfo;

/** The main event queue of StatsReporter: the events it logs, the session timer and the idle check. */
public class ReportScheduler extends ReportQueue {
    private volatile String userId;

    public static ReportScheduler create() {
        return new ReportScheduler();
    }

    /** The signed-in user the next batches are uploaded for. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String getBaseUrl() {
        return LibraryInfo.getBasePath() + StringTable.decode("");
    }

    @Override
    public String getThreadName() {
        return StringTable.decode("");
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
