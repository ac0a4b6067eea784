/*
 * Holds one download's state in public fields that the download code reads and writes directly.
 * The constructor seeds all three ids from one value and stamps the creation time. finish and fail
 * are the two ways a task ends: each sets its status, code and timestamp, then hands the task to
 * ConfigStore's onTaskDone. refreshUrl takes mirrors from the front, and cacheResponse stores the
 * current url under cacheKey.
 */
package app.download.core;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.core.cache.DownloadCache;

/** One download: its request, what the server said, where the file goes and how it ended. */
public class DownloadTask {
    /**
     * TaskQueue asks ConfigStore for tasks by these values: it starts pending ones and counts
     * running ones against the limit.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    public final Context context;
    public long id;
    public long downloadId;
    public long taskId;
    public String url;
    public String uri;
    public String redirectUrl;
    public String title;
    public String extra;
    public String fileName;
    public String destination;
    public String destinationUri;
    public String filePath;
    public String path;
    public String localPath = "";
    public String mimeType;
    public String userAgent;
    public String etag;
    public String referer = "";
    public String headers = "";
    public String remark = "";
    public String reportTag;
    public String cacheKey;
    public String failMessage;
    public int requestTag;
    public int status = STATUS_PENDING;
    public int httpCode = -1;
    public int errorCode;
    public int priority;
    public int networkType;
    public int supportNetwork;
    public int notificationVisibility;
    public boolean allowMetered;
    public boolean resumable;
    public long resumeOffset;
    public long expectedLength;
    public long currentBytes;
    /**
     * -1 means the size is unknown, as DownloadListener states; finish replaces any value of zero
     * or less with the file's length.
     */
    public long totalBytes = -1;
    public long timestamp;
    /**
     * refreshUrl removes mirrors from the front, so this list's order is the order in which
     * addresses are tried.
     */
    public List<Mirror> mirrors = new ArrayList<>();
    /**
     * This list is final, and getHeaders returns it as is, so callers add headers to it in place.
     */
    public final List<Pair<String, String>> requestHeaders = new ArrayList<>();

    public DownloadTask(Context context, long id) {
        this.context = context;
        this.id = id;
        this.downloadId = id;
        // id, downloadId and taskId start equal; later changes to one do not follow to the others.
        this.taskId = id;
        this.timestamp = System.currentTimeMillis();
    }

    public List<Pair<String, String>> getHeaders() {
        return requestHeaders;
    }

    /** The transfer ended well: the file's size and path are final. */
    public void finish() {
        // A null or missing file leaves currentBytes and totalBytes as they were. For example, an
        // announced size of 0 and a 5000-byte file give totalBytes 5000.
        File file = filePath == null ? null : new File(filePath);
        if (file != null && file.exists()) {
            currentBytes = file.length();
            if (totalBytes <= 0) {
                totalBytes = currentBytes;
            }
        }
        // path and localPath both take filePath, even when it is null.
        path = filePath;
        localPath = filePath;
        status = STATUS_SUCCESSFUL;
        // httpCode is set to 200 whatever the server answered.
        httpCode = 200;
        timestamp = System.currentTimeMillis();
        // onTaskDone runs only after every field is set, so ConfigStore sees the final state.
        ConfigStore.getInstance(context).onTaskDone(this);
    }

    public void fail(int code, int httpStatus, String message) {
        errorCode = code;
        httpCode = httpStatus;
        failMessage = message;
        status = STATUS_FAILED;
        timestamp = System.currentTimeMillis();
        ConfigStore.getInstance(context).onTaskDone(this);
    }

    /** Moves to the next mirror (the current address was refused). */
    public void refreshUrl() {
        if (mirrors != null && !mirrors.isEmpty()) {
            // remove(0) shrinks the list: with two mirrors, two calls move through both, and a
            // third call leaves url unchanged.
            url = mirrors.remove(0).getUrl();
        }
    }

    /** Remembers the address this file came from under the task's cache key. */
    public void cacheResponse() {
        // DownloadCache.put stores nothing when cacheKey is null or empty.
        DownloadCache.Companion.put(cacheKey, url);
    }

    /** Another address of the same file. */
    public static final class Mirror {
        private final String url;

        public Mirror(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
