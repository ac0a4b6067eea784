package TORDEFEN.QODDD0C0O.CD.UCDQ.UCDQ.DC0QCCQ;

import D0DU.D0CDCQ.ODQ0U.CCQC_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.DCUD0DU_2;
import D0DU.QQQ0U.ODQ0U_2;

import app.component.store.KeyValueStore;
import app.base.data.request.DownloadCallback;
import app.core.net.request.RequestCallback;
import app.ads.text.base.StringTable;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackingStore implements KeyValueStore {
    public static volatile TrackingStore instance;
    public static final Companion Companion = new Companion(null);
    public final ArrayList<DownloadCallback<?>> callbacks = new ArrayList<>();

    @Override // app.component.store.KeyValueStore
    public Object put(String str, String str2, Object obj, ODQ0U_2<? super DCUD0DU_2> continuation) {
        return DCUD0DU_2.DOUOO0U;
    }

    @Override // app.component.store.KeyValueStore
    public <T> void execTask(DownloadCallback<T> downloadCallback, RequestCallback<T> callback) {
        D0DU_2.CD(downloadCallback, StringTable.decode(""));
        D0DU_2.CD(callback, StringTable.decode(""));
        this.callbacks.add(downloadCallback);
        downloadCallback.enqueue(new TrackingCallback(callback, this, downloadCallback));
    }

    @Override // app.component.store.KeyValueStore
    public Object cancelAll(ODQ0U_2<? super DCUD0DU_2> continuation) {
        Iterator<DownloadCallback<?>> it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((DownloadCallback) it.next()).cancel();
        }
        return DCUD0DU_2.DOUOO0U;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(CCQC_2 constructorMarker) {
            this();
        }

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
