package app.download.core;

import android.content.Context;

import java.util.List;

/** Starts pending downloads, each on its own DownloadThread, up to the remote config's limit at a time. */
public final class TaskQueue {
    private static final TaskQueue INSTANCE = new TaskQueue();

    public static TaskQueue getInstance() {
        return INSTANCE;
    }

    /** Starts as many pending tasks as the limit leaves room for; returns how many are running. */
    public synchronized int start(Context context) {
        final ConfigStore store = ConfigStore.getInstance(context);
        List<DownloadTask> running = store.getTasks(DownloadTask.STATUS_RUNNING);
        int free = store.getRemoteConfig().limit - running.size();
        for (final DownloadTask task : store.getTasks(DownloadTask.STATUS_PENDING)) {
            if (free-- <= 0) {
                break;
            }
            store.onTaskStarted(task);
            new DownloadThread(context.getApplicationContext(), task, new DownloadListener() {
                @Override
                public void onFileCreated(String path, long totalBytes) {
                    task.totalBytes = totalBytes;
                    store.onTaskProgress(task);
                }
            }).start();
        }
        return store.getTasks(DownloadTask.STATUS_RUNNING).size();
    }
}
