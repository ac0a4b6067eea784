/*
 * Holds one Handler bound to the main Looper, created when the class loads, and exposes it through
 * a static getter and two companion getters that all return that same instance.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Handler;
import android.os.Looper;

public final class DownloadCallback {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Work posted to this handler runs on the main thread, whichever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Handler getHandler() {
            return getMainHandler();
        }

        public final Handler getMainHandler() {
            return DownloadCallback.getMainHandler();
        }

        public Companion() {
        }
    }
}
