/*
 * Configures a ReportQueue with priority 1 and a base URL made by appending two StringTable
 * entries to the library base path; LocalLogStore saves and reads this queue's events under that
 * URL.
 */
package report.uploader;

import sdk.report.base.util.LibraryInfo;
import app.ads.text.base.StringTable;

public class PrimaryReportQueue extends ReportQueue {
    public static PrimaryReportQueue create() {
        return new PrimaryReportQueue();
    }

    @Override
    public String getBaseUrl() {
        return LibraryInfo.getBasePath() + StringTable.decode("") + StringTable.decode("");
    }

    /**
     * Read by the ReportQueue constructor to name its handler thread, before this class's own
     * fields are initialized.
     */
    @Override
    public String getThreadName() {
        return StringTable.decode("");
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
