/*
 * Keeps every added task with its interval in one list and the live repeating wrappers in another,
 * both under the class lock. A wrapper runs its task, then reposts itself only while still listed,
 * so stop() ends every chain by clearing that list; tasks stay listed, so a later start()
 * schedules them all again.
 */
package app.ads.text.channel.task.schedule.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the external channel's periodic tasks on the main thread once started: each task at its own interval,
 * until stop(). Tasks added after start() begin at once.
 */
public final class TaskScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<Runnable> scheduled = new ArrayList<>();
    /**
     * Each entry is the task and its interval as a boxed Long; entries are never removed.
     */
    private static final List<Object[]> tasks = new ArrayList<>();
    private static boolean started;

    private TaskScheduler() {
    }

    public static synchronized void add(Runnable task, long intervalMs) {
        tasks.add(new Object[]{task, intervalMs});
        if (started) {
            schedule(task, intervalMs);
        }
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        for (Object[] entry : tasks) {
            schedule((Runnable) entry[0], (Long) entry[1]);
        }
    }

    public static synchronized void stop() {
        started = false;
        for (Runnable runnable : scheduled) {
            HANDLER.removeCallbacks(runnable);
        }
        scheduled.clear();
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    private static void schedule(Runnable task, long intervalMs) {
        Runnable repeating = new Runnable() {
            @Override
            public void run() {
                task.run();
                synchronized (TaskScheduler.class) {
                    if (scheduled.contains(this)) {
                        HANDLER.postDelayed(this, intervalMs);
                    }
                }
            }
        };
        scheduled.add(repeating);
        // The first run comes one interval after scheduling, not at once; adding the same task
        // twice gives two chains.
        HANDLER.postDelayed(repeating, intervalMs);
    }
}
