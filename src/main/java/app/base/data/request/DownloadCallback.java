/*
 * Contract for a request that exposes its Request2, can be enqueued with a callback, and can be
 * cancelled.
 */
package app.base.data.request;

import app.net.request.Request2;
import app.core.net.request.RequestCallback;

public interface DownloadCallback<T> {

    Request2<T> getRequest();

    void enqueue(RequestCallback<T> callback);

    void cancel();
}
