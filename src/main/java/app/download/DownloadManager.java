/*
 * Connects a ConfigStore download engine to the notification methods inherited from
 * BaseCacheManager. The constructor takes the app context under a class-wide lock and calls start,
 * which registers the listener with ConfigStore. The started flag keeps that registration to once
 * per instance. Listener events pass through the static forward helpers to the inherited notify
 * methods. The overrides supply the cache version, an entry limit, accepted status codes, a
 * per-entry value read from a ConfigStore query, and an enqueue that writes into the cache
 * directory.
 */
package app.download;

import sdk.common.base.AppContextHolder;

import common.download.DownloadInfo;
import app.download.core.ConfigStore;
import app.download.core.TaskListener;

import app.ads.text.base.StringTable;
import app.cache.BaseCacheManager;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public class DownloadManager extends BaseCacheManager {

    /**
     * Set only inside the synchronized block in start; while true, later start calls do nothing.
     */
    public boolean started = false;
    /**
     * The single listener registered with ConfigStore; each non-empty callback passes the download
     * id and its data to one forward helper.
     */
    public final TaskListener listener = new TaskListener() {
        @Override
        public void onProgress(long id) {

        }

        @Override
        public void onStarted(DownloadInfo task) {
            if (task != null) {
                forwardProgress(DownloadManager.this, (int) task.downloadId, task.currentBytes, task.totalBytes);
            }
        }

        @Override
        public void onResumed(DownloadInfo task) {
            forwardResume(DownloadManager.this, task.downloadId);
        }

        @Override
        public void onWaiting(long id) {
            forwardResume(DownloadManager.this, id);
        }

        @Override
        public void onAdded(DownloadInfo task) {
            if (task != null) {
                forwardDone(DownloadManager.this, (int) task.downloadId, task.failMessage);
            }
        }

        @Override
        public void onPaused(DownloadInfo task) {
            if (task != null) {
                forwardStatus(DownloadManager.this, task.downloadId, task.status);
            }
        }

        @Override
        public void onFailed(DownloadInfo task) {

        }

        @Override
        public void onCompleted(DownloadInfo task) {
            forwardRemove(DownloadManager.this, task.downloadId);
        }

        @Override
        public void onRemoved(long downloadId) {
            forwardCancel(DownloadManager.this, downloadId);
        }
    };

    // Decoded once when the class loads; the result is not kept.
    static {
        StringTable.get("");
    }

    public DownloadManager()
    {
        // The class lock serialises construction across instances; start then also takes the
        // instance lock.
        synchronized(DownloadManager.class) {
            final Context context = AppContextHolder.getContext();
            start(context);
        }
    }

    public final void start(Context ctx)
    {
        synchronized (this) {
            // Checking and setting the flag under the same lock stops two concurrent start calls
            // from both adding the listener.
            if (!started) {
                started = true;
                ConfigStore store = ConfigStore.getInstance(ctx);
                store.addListener(listener);
            }
        }
    }

    /**
     * These static helpers take the manager explicitly so the anonymous listener can pass
     * DownloadManager.this; each calls exactly one inherited method.
     */
    public static void forwardCancel(DownloadManager mgr, long id) {
        mgr.notifyDeleted(id);
    }

    public static void forwardRemove(DownloadManager mgr, long id) {
        mgr.notifyRemoved(id);
    }

    public static void forwardResume(DownloadManager mgr, long id) {
        mgr.notifyResumed(id);
    }

    public static void forwardStatus(DownloadManager mgr, long id, int status) {
        mgr.notifyStatus(id, status);
    }

    public static void forwardProgress(DownloadManager mgr, long id, long current, long total) {
        mgr.notifyProgress(id, current, total);
    }

    public static void forwardFail(DownloadManager mgr, long id, String error) {
        mgr.broadcastResult(id, error);
    }

    public static void forwardDone(DownloadManager mgr, long id, String error) {
        mgr.notifyDone(id, error);
    }

    @Override
    public int getCacheVersion() {
        return 16;
    }

    @Override
    public void clearEntry(Context context, long cacheId) {
        final ConfigStore store = ConfigStore.getInstance(context);
        // The store removes by an array of ids, so the single id is wrapped in a one-element
        // array.
        store.remove(new long[]{cacheId});
    }

    @Override
    public int getMaxEntries() {
        return 8;
    }

    @Override
    public int resolveLimit(Context context, long cacheId) {
        // Returned unchanged (16) when the query yields no cursor or no first row.
        int result = 0x10;
        final ConfigStore.DownloadQuery query = new ConfigStore.DownloadQuery();
        query.filterById(cacheId);
        final Cursor cursor = ConfigStore.getInstance(context).query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndex(StringTable.get(""));
                result = cursor.getInt(columnIndex);
            }
            // The cursor is closed whenever it is non-null, whether or not a row was read.
            cursor.close();
        }
        return result;
    }

    @Override
    public boolean isValidStatus(int status) {
        // Accepts exactly the five codes 1, 2, 4, 32 and 64; for example, 8 or 0 returns false.
        return (status == 1)
            || (status == 2)
            || (status == 4)
            || (status == 32)
            || (status == 64);
    }

    @Override
    public long enqueue(Context context, String url, String fileName, String title, boolean wifi, boolean notify) {
        // Delegates to the seven-argument overload, with the description taken from the string
        // table.
        return enqueue(context, url, fileName, title, StringTable.get(""), wifi, notify);
    }

    public long enqueue(Context context, String url, String fileName, String title, String description, boolean wifi, boolean notify) {
        final ConfigStore store = ConfigStore.getInstance(context);
        final Uri uri = Uri.parse(url);
        final ConfigStore.DownloadRequest request = new ConfigStore.DownloadRequest(uri);
        final File target = new File(resolveCacheDirectory(context), fileName);
        // A file left at the same name in the cache directory is deleted first; the result of
        // delete is ignored.
        if (target.exists()) {
            target.delete();
        }
        request.setDestination(resolveCacheDirectory(context), fileName);
        request.setVisible(false);
        // For example, wifi true sets network types 2 and wifi false sets 1.
        request.setNetworkTypes(wifi ? 2 : 1);
        // notify true sets visibility 2; notify false sets -1.
        request.setNotificationVisibility(!notify ? -1 : 2);
        request.setTitle(title);
        request.setDescription(description);
        // Returns the id the store assigns to the queued request.
        return store.enqueue(request);
    }
}
