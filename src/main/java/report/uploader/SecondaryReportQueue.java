/*
 * Supplies a BaseBatchUploader with a channel name and a thread name from StringTable, a base URL
 * built from the library base path plus two StringTable entries, and priority 6.
 */
package report.uploader;

import sdk.report.base.util.LibraryInfo;
import app.ads.text.base.StringTable;

public class SecondaryReportQueue extends BaseBatchUploader {

    public static SecondaryReportQueue create() {
        return new SecondaryReportQueue();
    }

    @Override
    public String getChannelName() {
        return StringTable.decode("");
    }

    @Override
    public String getBaseUrl() {
        return LibraryInfo.getBasePath() + StringTable.decode("") + StringTable.decode("");
    }

    @Override
    public String getThreadName() {
        return StringTable.decode("");
    }

    @Override
    public int getPriority() {
        return 6;
    }
}
