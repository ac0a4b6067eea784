/*
 * Static entry points and a Delegate that pass configuration lookups, asset opening, timeouts,
 * listeners and event subscriptions on to SdkBootstrap and AssetLoader. The static openAsset and
 * subscribe methods go through one shared Delegate instance. The Delegate holds no state, so each
 * method is a direct pass-through. Several lookups read SystemClock.elapsedRealtime() and drop the
 * result before forwarding.
 */
package app.config.remote;

import sdk.AssetLoader;

import sdk.service.core.bootstrap.SdkBootstrap;
import sdk.common.base.AppContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.SystemClock;

import androidx.annotation.AnyThread;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

public final class LoaderFacade {

    /**
     * Created once, when the class loads, through the marker constructor; both static methods
     * route through this instance.
     */
    public static final Delegate delegate = new Delegate(null);

    @AnyThread
    public static final InputStream openAsset(String name) {
        return delegate.openAsset(name);
    }

    @AnyThread
    public static final void subscribe(StringCallback callback, String... events) {
        delegate.subscribe(callback, events);
    }

    public interface StringCallback {
        void onResult(String value);
    }

    public interface LifecycleListener {
        void onStart();
        void onFinish();
    }

    public interface EventCallback {
        void onEvent(String name, Map<String, String> params);
    }

    public static final class Delegate {

        public Delegate() {}

        /**
         * The marker argument is ignored and may be null, as it is for the shared instance above.
         */
        public Delegate(DefaultConstructorMarker marker) {
            this();
        }

        @AnyThread
        public int getInt(final String key, final int defaultValue) {
            SystemClock.elapsedRealtime();
            return SdkBootstrap.getInt(key, defaultValue);
        }

        @AnyThread
        public long getLong(String trackKey, long defaultValue) {
            SystemClock.elapsedRealtime();
            return SdkBootstrap.getLong(trackKey, defaultValue);
        }

        @AnyThread
        public InputStream openAsset(String assetPath) {
            // Takes the application context from AppContextHolder, so callers need no Context of
            // their own.
            return AssetLoader.open(AppContextHolder.getContext(), assetPath);
        }

        @AnyThread
        public String getString(String key, String defaultValue) {
            SystemClock.elapsedRealtime();
            return SdkBootstrap.getString(key, defaultValue);
        }

        @AnyThread
        public String getString(final String trackKey, final String defaultValue, final String producerId) {
            SystemClock.elapsedRealtime();
            // Same lookup as the two-argument form, with producerId passed on unchanged.
            return SdkBootstrap.getString(trackKey, defaultValue, producerId);
        }

        @AnyThread
        public void setTimeout(long timeoutMs) {
            // Forwards the value in milliseconds without checking it.
            SdkBootstrap.setTimeout(timeoutMs);
        }

        @AnyThread
        public void addEventCallback(EventCallback callback) {
            SystemClock.elapsedRealtime();
            SdkBootstrap.addEventCallback(callback);
        }

        @AnyThread
        public void subscribe(StringCallback callback, String... events) {
            // A null callback is dropped without error, so nothing is registered. A non-null
            // callback is forwarded even when events is empty.
            if (callback == null) {
                return;
            }

            SdkBootstrap.subscribe(callback, events);
        }

        @AnyThread
        public void addLifecycleListener(LifecycleListener listener) {
            SdkBootstrap.addLifecycleListener(listener);
        }

        @AnyThread
        public void ignore(String... keys) {
            // Passes a copy, so later changes to an array the caller supplied directly do not
            // reach SdkBootstrap. A null keys array throws NullPointerException here when length
            // is read.
            SdkBootstrap.ignore(Arrays.copyOf(keys, keys.length));
        }

    }
}
