/*
 * Wraps a request callback so that, once a task finishes either way, the task is dropped from the
 * TrackingStore list that tracks in-flight work.
 */
package TORDEFEN.QODDD0C0O.CD.UCDQ.UCDQ.DC0QCCQ;

import app.base.data.request.DownloadCallback;
import app.core.net.request.RequestCallback;

public final class TrackingCallback implements RequestCallback {
    public final RequestCallback callback;
    public final DownloadCallback<?> task;
    public final TrackingStore store;

    public TrackingCallback(RequestCallback callback, TrackingStore trackingStore, DownloadCallback<?> downloadCallback) {
        this.store = trackingStore;
        this.callback = callback;
        this.task = downloadCallback;
    }

    @Override // app.core.net.request.RequestCallback
    public void onResult(Object obj) {
        // The wrapped callback runs first, while the task is still listed; if it throws, the
        // removal below is skipped.
        this.callback.onResult(obj);
        this.store.callbacks.remove(this.task);
    }

    @Override // app.core.net.request.RequestCallback
    public void onError(Object obj, int i, String str) {
        this.callback.onError(obj, i, str);
        this.store.callbacks.remove(this.task);
    }
}
