/*
 * Keeps a process-wide list of enqueued download tasks so they can be cancelled together. execTask
 * records a task and enqueues it with a TrackingCallback that removes it again on result or error,
 * and cancelAll walks the list and cancels each one. put stores nothing.
 */
package TORDEFEN.QODDD0C0O.CD.UCDQ.UCDQ.DC0QCCQ;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.component.store.KeyValueStore;
import app.base.data.request.DownloadCallback;
import app.core.net.request.RequestCallback;
import app.ads.text.base.StringTable;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackingStore implements KeyValueStore {
    public static volatile TrackingStore instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Tasks currently enqueued through execTask; shared with TrackingCallback, which removes
     * entries.
     */
    public final ArrayList<DownloadCallback<?>> callbacks = new ArrayList<>();

    @Override // app.component.store.KeyValueStore
    public Object put(String str, String str2, Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // app.component.store.KeyValueStore
    public <T> void execTask(DownloadCallback<T> downloadCallback, RequestCallback<T> callback) {
        Intrinsics.checkNotNullParameter(downloadCallback, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringTable.decode(""));
        // Added before enqueue so that a completion arriving right away finds the entry to remove.
        this.callbacks.add(downloadCallback);
        downloadCallback.enqueue(new TrackingCallback(callback, this, downloadCallback));
    }

    @Override // app.component.store.KeyValueStore
    public Object cancelAll(Continuation<? super Unit> continuation) {
        // Cancels every listed task but leaves the list itself untouched.
        Iterator<DownloadCallback<?>> it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((DownloadCallback) it.next()).cancel();
        }
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Double-checked locking: the volatile read skips the lock once the singleton exists, and
         * the second read inside the lock stops two threads from each creating one.
         */
        public final TrackingStore getInstance() {
            TrackingStore trackingStore = TrackingStore.instance;
            if (trackingStore == null) {
                synchronized (this) {
                    trackingStore = TrackingStore.instance;
                    if (trackingStore == null) {
                        trackingStore = new TrackingStore();
                        Companion companion = TrackingStore.Companion;
                        TrackingStore.instance = trackingStore;
                    }
                }
            }
            return trackingStore;
        }
    }
}
