package app.stats;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The stats module's own executor: one worker and a queue of 1024 tasks (EventQueue drops events when it is
 * nearly full).
 */
public final class TaskExecutor {
    public static final ThreadPoolExecutor executor =
        new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(1024));

    private TaskExecutor() {
    }
}
