/*
 * Runs callables and continuations on one shared daemon scheduler thread and exposes each outcome
 * through a CompletableFuture. callInBackground and delay create a task and schedule its
 * completion. continueWith makes a new task that runs after this one's future completes, whether
 * it succeeded or failed, and passes the finished task to the continuation.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A piece of work on a background thread, and what follows it (continueWith). */
public final class BackgroundTask<T> {
    /**
     * With a single thread, work, delays and continuations never overlap, and a slow callable
     * holds up every later one.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "background-task");
        t.setDaemon(true);
        return t;
    });

    public final CompletableFuture<T> result = new CompletableFuture<>();

    public static <T> BackgroundTask<T> callInBackground(final Callable<T> work) {
        final BackgroundTask<T> task = new BackgroundTask<>();
        EXECUTOR.execute(() -> task.run(work));
        return task;
    }

    /** A task that finishes after the delay. */
    public static BackgroundTask<Void> delay(long millis) {
        final BackgroundTask<Void> task = new BackgroundTask<>();
        EXECUTOR.schedule(() -> task.result.complete(null), millis, TimeUnit.MILLISECONDS);
        return task;
    }

    public <R> BackgroundTask<R> continueWith(final TaskContinuation<T, R> next) {
        final BackgroundTask<R> task = new BackgroundTask<>();
        // The continuation is queued back onto EXECUTOR instead of running on the thread that
        // completed the future. An exception it throws fails the new task through run.
        result.whenComplete((value, error) -> EXECUTOR.execute(() -> task.run(() -> next.then(this))));
        return task;
    }

    public final void run(Callable<T> work) {
        try {
            result.complete(work.call());
        } catch (Throwable e) {
            result.completeExceptionally(e);
        }
    }
}
