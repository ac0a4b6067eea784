package app.base.data.request;

import app.base.net.call.Request2;
import app.base.net.call.ResponseCallback;

public interface DownloadCallback<T> {

    Request2<T> request();

    void enqueue(ResponseCallback<T> callback);

    void cancel();
}
