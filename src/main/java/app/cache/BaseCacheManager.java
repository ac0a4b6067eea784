package app.cache;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.cache.entry.CacheEntry;
import app.download.core.cache.DownloadCache;

/**
 * Self-update downloads: offers an entry through its dialog, downloads it into the download cache when taken,
 * and keeps each download's last state from the events the subclass forwards.
 */
public abstract class BaseCacheManager {
    public final Map<Long, State> states = new HashMap<>();
    public Callback2<Long> onFinished;

    public abstract int getCacheVersion();

    public abstract void clearEntry(Context context, long cacheId);

    public abstract int getMaxEntries();

    public abstract int resolveLimit(Context context, long cacheId);

    public abstract boolean isValidStatus(int status);

    public abstract long enqueue(Context context, String url, String fileName, String title, boolean wifi, boolean notify);

    public File resolveCacheDirectory(Context context) {
        return DownloadCache.Companion.getDirectory(context);
    }

    /** Shows the entry in the dialog; taking it starts the download (with its notification). */
    public Dialog offer(Activity activity, final CacheEntry entry, DownloadCallback dialog) {
        dialog.setCallback(new Callback2<Context>() {
            @Override
            public void call(Context context) {
                enqueue(context, entry.url, entry.fileName, entry.title, false, true);
            }
        });
        return dialog.showEntry(activity, entry);
    }

    public synchronized State getState(long id) {
        State state = states.get(id);
        if (state == null) {
            state = new State();
            states.put(id, state);
        }
        return state;
    }

    public void notifyProgress(long id, long current, long total) {
        State state = getState(id);
        state.current = current;
        state.total = total;
    }

    public void notifyStatus(long id, int status) {
        getState(id).status = status;
    }

    public void notifyResumed(long id) {
        getState(id).status = 2;
    }

    public void notifyDone(long id, String error) {
        getState(id).error = error;
    }

    public void broadcastResult(long id, String error) {
        getState(id).error = error;
    }

    /** The download left the queue, finished. */
    public void notifyRemoved(long id) {
        getState(id).finished = true;
        if (onFinished != null) {
            onFinished.call(id);
        }
    }

    /** The download was deleted. */
    public synchronized void notifyDeleted(long id) {
        states.remove(id);
    }

    /** What is known of one download. */
    public static class State {
        public int status;
        public long current;
        public long total;
        public String error;
        public boolean finished;
    }
}
