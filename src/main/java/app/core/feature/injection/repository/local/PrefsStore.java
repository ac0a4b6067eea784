package app.core.feature.injection.repository.local;

import D0DU.D0CDCQ.ODQ0U.CCQC_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.DCUD0DU_2;
import D0DU.QQQ0U.O0QUQQ.CD;
import D0DU.QQQ0U.ODQ0U_2;

import app.component.store.KeyValueStore;
import app.core.feature.injection.repository.local.storage.CacheStorage;
import app.core.feature.task.DownloadCallback;
import app.core.net.request.RequestCallback;
import app.core.net.request.cache.CacheConfig;
import app.ads.text.base.StringTable;

import android.content.Context;

import java.io.Serializable;

public final class PrefsStore implements KeyValueStore {
    public final Context context;
    public static volatile PrefsStore instance;
    public static final Companion Companion;

    static {
        // Decoded once at class load; the result is not used.
        StringTable.decode("");
        Companion = new Companion(null);
    }

    @Override // app.component.store.KeyValueStore
    public Object cancelAll(ODQ0U_2<? super DCUD0DU_2> continuation) {
        return DCUD0DU_2.DOUOO0U;
    }

    public PrefsStore(Context context) {
        D0DU_2.CD(context, StringTable.decode(""));
        this.context = context;
    }

    public final Object get(String str, String str2) {
        CacheStorage storage = CacheStorage.of(this.context, str2);
        D0DU_2.UCDQ(storage, StringTable.decode(""));
        return storage.read(str);
    }

    @Override // app.component.store.KeyValueStore
    public Object put(String str, String str2, Object obj, ODQ0U_2<? super DCUD0DU_2> continuation) {
        DCUD0DU_2 result;
        if (obj != null) {
            CacheStorage.of(this.context, str).write(str2, (Serializable) obj);
            result = DCUD0DU_2.DOUOO0U;
        } else {
            result = null;
        }
        if (result != null && result == CD.DOUOO0U()) {
            return result;
        }
        return DCUD0DU_2.DOUOO0U;
    }

    @Override // app.component.store.KeyValueStore
    public <T> void execTask(DownloadCallback<T> downloadCallback, RequestCallback<T> callback) {
        D0DU_2.CD(downloadCallback, StringTable.decode(""));
        D0DU_2.CD(callback, StringTable.decode(""));
        CacheConfig cacheConfig = downloadCallback.getRequest().getParams().getCacheConfig();
        D0DU_2.DOUOO0U(cacheConfig);
        if (cacheConfig.isEnabled()) {
            String url = cacheConfig.getUrl();
            if (url == null) {
                url = StringTable.decode("");
            }
            String message = cacheConfig.getMessage();
            if (message == null) {
                message = StringTable.decode("");
            }
            callback.onResult((T) get(url, message));
            return;
        }
        callback.onResult(null);
    }

    public static final class Companion {
        public Companion(CCQC_2 constructorMarker) {
            this();
        }

        public Companion() {
        }

        public final PrefsStore getInstance(Context context) {
            D0DU_2.CD(context, StringTable.decode(""));
            PrefsStore prefsStore = PrefsStore.instance;
            if (prefsStore == null) {
                synchronized (this) {
                    prefsStore = PrefsStore.instance;
                    if (prefsStore == null) {
                        Context applicationContext = context.getApplicationContext();
                        D0DU_2.UCDQ(applicationContext, StringTable.decode(""));
                        prefsStore = new PrefsStore(applicationContext);
                        Companion companion = PrefsStore.Companion;
                        PrefsStore.instance = prefsStore;
                    }
                }
            }
            return prefsStore;
        }
    }
}
