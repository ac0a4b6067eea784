/*
 * Receives download lifecycle events. Most pass the full DownloadInfo, while progress passes a
 * byte count and waiting and removal pass only an id.
 */
package app.download.core;

import common.download.DownloadInfo;

public interface TaskListener {
    void onAdded(DownloadInfo info);

    void onStarted(DownloadInfo info);

    void onProgress(long bytes);

    void onWaiting(long id);

    void onResumed(DownloadInfo info);

    void onPaused(DownloadInfo info);

    void onCompleted(DownloadInfo info);

    void onFailed(DownloadInfo info);

    void onRemoved(long id);
}
