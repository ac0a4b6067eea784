package app.core.net.request;

/** What a request hands back: the parsed reply, or the failure with its code and message. */
public interface RequestCallback<T> {

    void onResult(T data);

    void onError(T data, int code, String message);
}
