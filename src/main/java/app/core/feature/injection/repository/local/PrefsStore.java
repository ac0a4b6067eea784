/*
 * Serves cached values: put writes a Serializable value into a named CacheStorage, get reads one
 * back, and execTask uses the request's cache config to pick storage and key, answering the
 * callback synchronously. One process-wide instance comes from Companion.getInstance.
 */
package app.core.feature.injection.repository.local;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

import app.component.store.KeyValueStore;
import app.core.feature.injection.repository.local.storage.CacheStorage;
import app.base.data.request.DownloadCallback;
import app.core.net.request.RequestCallback;
import app.net.request.Request2.Message;
import app.ads.text.base.StringTable;

import android.content.Context;

import java.io.Serializable;

public final class PrefsStore implements KeyValueStore {
    /**
     * Held for the life of the singleton; getInstance passes the application context.
     */
    public final Context context;
    public static volatile PrefsStore instance;
    public static final Companion Companion;

    static {
        // Decoded once at class load; the result is not used.
        StringTable.decode("");
        Companion = new Companion(null);
    }

    @Override // app.component.store.KeyValueStore
    public Object cancelAll(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    public PrefsStore(Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        this.context = context;
    }

    /**
     * Arguments run key first, then storage name, the reverse of put: get(k, n) reads key k from
     * storage n.
     */
    public final Object get(String str, String str2) {
        CacheStorage storage = CacheStorage.of(this.context, str2);
        Intrinsics.checkNotNullExpressionValue(storage, StringTable.decode(""));
        return storage.read(str);
    }

    @Override // app.component.store.KeyValueStore
    public Object put(String str, String str2, Object obj, Continuation<? super Unit> continuation) {
        Unit result;
        // Writes into storage str under key str2; the cast throws ClassCastException for a
        // non-Serializable value, and a null value writes nothing.
        if (obj != null) {
            CacheStorage.of(this.context, str).write(str2, (Serializable) obj);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // result is only Unit.INSTANCE or null, so both branches end by returning Unit.INSTANCE.
        if (result != null && result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // app.component.store.KeyValueStore
    public <T> void execTask(DownloadCallback<T> downloadCallback, RequestCallback<T> callback) {
        Intrinsics.checkNotNullParameter(downloadCallback, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringTable.decode(""));
        Message cacheConfig = downloadCallback.getRequest().getParams().getCacheConfig();
        // A request without a cache config throws a NullPointerException here instead of reaching
        // the callback.
        Intrinsics.checkNotNull(cacheConfig);
        if (cacheConfig.isEnabled()) {
            String url = cacheConfig.getUrl();
            if (url == null) {
                url = StringTable.decode("");
            }
            String message = cacheConfig.getMessage();
            if (message == null) {
                message = StringTable.decode("");
            }
            // The url is the key and the message names the storage; the cast is unchecked, so the
            // value is passed on as read, and onError is never called.
            callback.onResult((T) get(url, message));
            return;
        }
        // With caching disabled the callback still gets a result, just null.
        callback.onResult(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Same double-checked locking as TrackingStore; the first caller's application context is
         * kept and later contexts are ignored.
         */
        public final PrefsStore getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
            PrefsStore prefsStore = PrefsStore.instance;
            if (prefsStore == null) {
                synchronized (this) {
                    prefsStore = PrefsStore.instance;
                    if (prefsStore == null) {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, StringTable.decode(""));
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
