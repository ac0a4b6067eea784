/*
 * Standard batch uploader: it supplies a local log path under the library root, upload priority 5,
 * and its own channel and thread names to the shared pipeline.
 */
package report.uploader;

import sdk.report.base.util.LibraryInfo;
import app.ads.text.base.StringTable;

/**
 * 標準批次上傳器。
 */
public class StandardBatchUploader extends BaseBatchUploader {

    /**
     * Returns a new uploader, and with it a newly started handler thread.
     */
    public static StandardBatchUploader createUploader() {
        return new StandardBatchUploader();
    }

    @Override
    public String getBaseUrl() {
        return LibraryInfo.getRootPath() + StringTable.decode("")
                + StringTable.decode("");
    }

    @Override
    public int getPriority() { return 5; }

    @Override
    public String getChannelName() {
        return StringTable.decode("");
    }

    @Override
    public String getThreadName() {
        return StringTable.decode("");
    }
}
