/*
 * Batch uploader variant that gives the shared buffering and upload pipeline a local log path
 * under the library root, upload priority 4, and its own channel and thread names.
 */
package report.uploader;

import sdk.report.base.util.LibraryInfo;
import app.ads.text.base.StringTable;

/**
 * 替代批次上傳器。
 */
public class AltBatchUploader extends BaseBatchUploader {

    /**
     * Each call builds a new uploader, and each uploader starts its own handler thread.
     */
    public static AltBatchUploader createUploader() {
        return new AltBatchUploader();
    }

    @Override
    public String getBaseUrl() {
        return LibraryInfo.getRootPath() + StringTable.decode("")
                + StringTable.decode("");
    }

    @Override
    public int getPriority() { return 4; }

    @Override
    public String getChannelName() {
        return StringTable.decode("");
    }

    @Override
    public String getThreadName() {
        return StringTable.decode("");
    }
}
