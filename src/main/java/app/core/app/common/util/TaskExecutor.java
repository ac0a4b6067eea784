/*
 * Runs work on one shared fixed-size thread pool and hands Runnables to the Android main thread
 * through one shared Handler bound to the main Looper.
 */
package app.core.app.common.util;

import app.ads.text.base.StringTable;

import android.os.Handler;
import android.os.Looper;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public static final int PROCESSORS = Runtime.getRuntime().availableProcessors();
    /**
     * Guarantees at least five threads: 4 processors give max(4, 5) = 5, while 8 processors give
     * 8.
     */
    public static final int POOL_SIZE = Math.max(PROCESSORS, 5);

    /**
     * Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
     * POOL_SIZE and extra tasks wait in the queue.
     */
    public static ThreadPoolExecutor executor = new ShadowThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), StringTable.lookup(""), true);

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void executeThenPost(final Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The pool thread only posts the task, so the task itself runs on the main thread,
                // after a hop through the pool.
                mainHandler.post(task);
            }
        });
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs immediately, inside this call. On any other thread
        // it is queued and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
