package app.net.api.task;

/** Follows one task: started, succeeded with the parsed reply or failed with a code and message, finished. */
public interface TaskListener<T> {

    void onStart();

    void onSuccess(T result);

    void onFailure(int code, String message);

    void onFinish();
}
