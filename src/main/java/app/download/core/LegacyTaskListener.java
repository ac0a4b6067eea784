/*
 * Deprecated download callbacks: three pass the DownloadInfo, the error one also a message, and
 * progress only a byte count.
 */
package app.download.core;

import common.download.DownloadInfo;

@Deprecated
public interface LegacyTaskListener {
    void onLegacyStarted(DownloadInfo info);

    void onLegacyDone(DownloadInfo info);

    void onLegacyError(String errorMessage, DownloadInfo info);

    void onLegacyProgress(long bytes);
}
