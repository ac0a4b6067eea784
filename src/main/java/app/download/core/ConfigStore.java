/*
 * Keeps download tasks in memory, in an insertion-ordered map keyed by ids drawn from a counter.
 * Each state change goes out to the registered listeners and to that task's notification. enqueue
 * builds a pending task from a DownloadRequest and starts NotificationService. onTaskStarted,
 * onTaskProgress and onTaskDone take the later state changes, and onTaskDone also hands successful
 * files to a media scan and asks SyncScheduler to sync. The map, the counter and the lazily made
 * MediaScanHelper are guarded by the instance lock, while listener calls and notifications run
 * outside it.
 */
package app.download.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.download.DownloadInfo;

/** The app's download store: requests in, tasks kept by id, their listeners, notifications and settings. */
public class ConfigStore {
    /**
     * The column order matches the row query writes: id, status, title, file path, bytes so far,
     * total bytes.
     */
    public static final String[] COLUMNS = {"_id", "status", "title", "local_filename", "bytes_so_far", "total_size"};
    private static final String CHANNEL_ID = "downloads";
    /**
     * Created once by getInstance from the application context, so the store never keeps the
     * caller's context, for example an Activity.
     */
    private static ConfigStore instance;

    public final Context context;
    public boolean cacheEnabled = true;
    private final RemoteConfig remoteConfig = new RemoteConfig();
    private final LinkedHashMap<Long, DownloadTask> tasks = new LinkedHashMap<>();
    /**
     * The copy-on-write list lets a listener be added while another thread walks the list to send
     * an event, with no lock and no ConcurrentModificationException.
     */
    private final List<TaskListener> listeners = new CopyOnWriteArrayList<>();
    private MediaScanHelper mediaScanHelper;
    /**
     * Ids start at 1 and only grow within a process, so a removed id is not handed out again. The
     * id also serves as the notification id through an int cast.
     */
    private long nextId = 1;

    private ConfigStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on the class, so two threads making the first call cannot create two stores.
     */
    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext());
        }
        return instance;
    }

    /** When the last download was requested. */
    public static Long getLastTime(Context context) {
        // Returns 0 when enqueue has never stored a time. Otherwise it holds the milliseconds
        // since the epoch of the last enqueue.
        return PrefsUtil.getLong(context, "last_enqueue", 0L);
    }

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /** Stores the request as a pending task and wakes the download service; returns the task's id. */
    public long enqueue(DownloadRequest request) {
        DownloadTask task;
        // Only the id assignment and the map insert need the lock. The pref write, listener calls
        // and service start come after it, so a slow listener does not keep other threads out of
        // the store.
        synchronized (this) {
            task = new DownloadTask(context, nextId++);
            task.url = request.uri.toString();
            task.uri = task.url;
            task.title = request.title;
            task.extra = request.description;
            task.destinationUri = request.destinationUri;
            task.filePath = request.filePath;
            task.fileName = request.fileName;
            task.destination = request.filePath;
            task.supportNetwork = request.networkTypes;
            task.notificationVisibility = request.notificationVisibility;
            tasks.put(task.id, task);
        }
        PrefsUtil.setLong(context, "last_enqueue", System.currentTimeMillis());
        for (TaskListener listener : listeners) {
            listener.onAdded(new DownloadInfo(task));
        }
        // The service is started on every enqueue. If it is already running, Android just delivers
        // another start command to it.
        context.startService(new Intent(context, NotificationService.class));
        return task.id;
    }

    /**
     * Returns a new list that callers may change. The tasks in it are the live objects the store
     * keeps updating.
     */
    public synchronized List<DownloadTask> getTasks(int status) {
        List<DownloadTask> result = new ArrayList<>();
        for (DownloadTask task : tasks.values()) {
            if (task.status == status) {
                result.add(task);
            }
        }
        return result;
    }

    public synchronized DownloadTask getTask(long id) {
        return tasks.get(id);
    }

    /** A download thread took the task. */
    public void onTaskStarted(DownloadTask task) {
        task.status = DownloadTask.STATUS_RUNNING;
        notifyTask(task);
        for (TaskListener listener : listeners) {
            listener.onStarted(new DownloadInfo(task));
        }
    }

    /** The task's size became known (the file was chosen). */
    public void onTaskProgress(DownloadTask task) {
        notifyTask(task);
        for (TaskListener listener : listeners) {
            // Each listener gets only the task's current byte count, not the task itself.
            listener.onProgress(task.currentBytes);
        }
    }

    /** The task finished or failed: listeners, its notification, the media scan, then the next task. */
    public void onTaskDone(DownloadTask task) {
        notifyTask(task);
        // This one DownloadInfo is shared by every listener, unlike the other events, which build
        // one per listener. It also carries the HTTP code and the failure message.
        DownloadInfo info = new DownloadInfo(task);
        info.httpCode = task.httpCode;
        info.failMessage = task.failMessage;
        for (TaskListener listener : listeners) {
            if (task.status == DownloadTask.STATUS_SUCCESSFUL) {
                listener.onCompleted(info);
            } else {
                listener.onFailed(info);
            }
        }
        // Only a successful task with a known path goes to the media scan. The helper is made
        // lazily under the lock, so two tasks finishing at once share one helper.
        if (task.status == DownloadTask.STATUS_SUCCESSFUL && task.path != null) {
            synchronized (this) {
                if (mediaScanHelper == null) {
                    mediaScanHelper = new MediaScanHelper(context);
                }
            }
            mediaScanHelper.enqueue(task);
        }
        // Runs after every finished task, whether it succeeded or failed.
        SyncScheduler.getInstance(context).sync(false);
    }

    /** Removes the tasks, their files and notifications. */
    public void remove(long[] ids) {
        for (long id : ids) {
            DownloadTask task;
            synchronized (this) {
                // The task is taken out under the lock and its file, notification and listeners
                // are handled outside it. An unknown id, or one already removed earlier in the
                // same array, is skipped.
                task = tasks.remove(id);
            }
            if (task == null) {
                continue;
            }
            if (task.filePath != null) {
                new File(task.filePath).delete();
            }
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel((int) id);
            for (TaskListener listener : listeners) {
                listener.onRemoved(id);
            }
        }
    }

    /** The tasks the query picks, one row each (COLUMNS). */
    public synchronized Cursor query(DownloadQuery query) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        for (DownloadTask task : tasks.values()) {
            // A null id list picks every task, while filterById() with no arguments gives an empty
            // list that picks none. For example, filterById(5, 2) yields rows for ids 2 and 5 in
            // the order they were enqueued, not in the order given.
            if (query.ids == null || query.ids.contains(task.id)) {
                cursor.addRow(new Object[]{task.id, task.status, task.title, task.filePath, task.currentBytes,
                        task.totalBytes});
            }
        }
        return cursor;
    }

    /** The notification the download service runs in the foreground with: the first running task's. */
    public synchronized NotificationSpec getNotificationSpec() {
        for (DownloadTask task : tasks.values()) {
            // A negative visibility means the request asked for no notification, so that task is
            // skipped. The first pending or running task in insertion order wins, and null means
            // none qualifies.
            if (task.notificationVisibility >= 0
                    && (task.status == DownloadTask.STATUS_RUNNING || task.status == DownloadTask.STATUS_PENDING)) {
                return new NotificationSpec((int) task.id, buildNotification(task));
            }
        }
        return null;
    }

    /** Shows the task's state in its notification (when the request asked for one). */
    public void notifyTask(DownloadTask task) {
        // Any negative value, such as the -1 named on setNotificationVisibility, suppresses both
        // posting and updating.
        if (task.notificationVisibility < 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify((int) task.id, buildNotification(task));
    }

    private Notification buildNotification(DownloadTask task) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The low-importance channel is created on the first call on API 26 and later; after
            // that every call finds it.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(task.title);
        if (task.status == DownloadTask.STATUS_SUCCESSFUL) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done).setContentText(task.fileName)
                    .setAutoCancel(true);
        } else if (task.status == DownloadTask.STATUS_FAILED) {
            builder.setContentText(task.failMessage).setAutoCancel(true);
        } else {
            // Worked case: 30 of 120 bytes gives 30 * 100 / 120 = 25 percent. A total of 0 or less
            // shows an indeterminate bar instead.
            boolean known = task.totalBytes > 0;
            builder.setOngoing(true).setProgress(known ? 100 : 0,
                    known ? (int) (task.currentBytes * 100 / task.totalBytes) : 0, !known);
        }
        return builder.build();
    }

    /** What to download, where to, and how to show it. */
    public static class DownloadRequest {
        public final Uri uri;
        public String destinationUri;
        public String filePath;
        public String fileName;
        public String title;
        public String description;
        public boolean visible = true;
        public int networkTypes;
        public int notificationVisibility;

        public DownloadRequest(Uri uri) {
            this.uri = uri;
        }

        public DownloadRequest setDestination(File dir, String name) {
            File file = new File(dir, name);
            filePath = file.getPath();
            fileName = name;
            destinationUri = Uri.fromFile(file).toString();
            return this;
        }

        public DownloadRequest setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        /** 1 any network, 2 Wi-Fi only. */
        public DownloadRequest setNetworkTypes(int networkTypes) {
            this.networkTypes = networkTypes;
            return this;
        }

        /** -1 no notification, else shown. */
        public DownloadRequest setNotificationVisibility(int visibility) {
            this.notificationVisibility = visibility;
            return this;
        }

        public DownloadRequest setTitle(String title) {
            this.title = title;
            return this;
        }

        public DownloadRequest setDescription(String description) {
            this.description = description;
            return this;
        }
    }

    /** Which tasks a query picks (all when no id is set). */
    public static class DownloadQuery {
        public List<Long> ids;

        public DownloadQuery filterById(long... ids) {
            // Replaces any earlier filter rather than adding to it.
            this.ids = new ArrayList<>();
            for (long id : ids) {
                this.ids.add(id);
            }
            return this;
        }
    }

    /** A notification and its id. */
    public static class NotificationSpec {
        public final int id;
        public final Notification notification;

        public NotificationSpec(int id, Notification notification) {
            this.id = id;
            this.notification = notification;
        }
    }
}
