/*
 * Common contract for the tracking and cache stores: run a task against a callback, write a value
 * under two string keys, and cancel outstanding work.
 */
package app.component.store;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.base.data.request.DownloadCallback;
import app.core.net.request.RequestCallback;

public interface KeyValueStore {
    Object cancelAll(Continuation<? super Unit> continuation);

    <T> void execTask(DownloadCallback<T> downloadCallback, RequestCallback<T> callback);

    Object put(String str, String str2, Object obj, Continuation<? super Unit> continuation);
}
