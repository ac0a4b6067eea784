package app.download.core;

import android.app.Service;
import android.content.Context;

/** Runs the download queue for the download service and stops the service once nothing is left to do. */
public final class SyncScheduler {
    private static SyncScheduler instance;
    private final Context context;
    private Service service;

    private SyncScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SyncScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new SyncScheduler(context);
        }
        return instance;
    }

    public synchronized void attach(Service service) {
        this.service = service;
    }

    public synchronized void release() {
        service = null;
    }

    /** Starts what may start (enforce: also when the service is not attached); stops the idle service. */
    public synchronized void sync(boolean enforce) {
        if (service == null && !enforce) {
            return;
        }
        int running = TaskQueue.getInstance().start(context);
        if (running == 0 && service != null) {
            service.stopSelf();
        }
    }
}
