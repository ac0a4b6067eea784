package sdk.request;

/** The outcome of one request run: code 0 and the parsed reply, or an error code (HTTP status, or -1). */
public final class TaskResult<T> {
    public final int code;
    public final T data;

    public TaskResult(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
