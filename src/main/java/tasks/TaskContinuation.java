package tasks;

/** What runs once a background task has finished; it gets the finished task. */
public interface TaskContinuation<T, R> {
    R then(BackgroundTask<T> task);
}
