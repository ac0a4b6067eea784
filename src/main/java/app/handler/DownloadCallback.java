/*
 * Builds a handler that first lets the app's CrashHandler record the crash, then passes it to the
 * wrapped handler in every case.
 */
package app.handler;

import app.backup.CrashHandler;
import app.config.RecoveryConfig;

/** Wraps an uncaught-exception handler so that the app's crash capture records the crash first. */
public final class DownloadCallback {

    private DownloadCallback() {
    }

    public static Thread.UncaughtExceptionHandler wrap(final Thread.UncaughtExceptionHandler handler, final RecoveryConfig config) {
        return new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                CrashHandler own = CrashHandler.instance;
                // Recording is skipped when there is no CrashHandler, when it is the wrapped
                // handler itself (it would handle the crash twice), or when its config is not the
                // one given.
                if (own != null && own != handler && own.config == config) {
                    own.handleCrash(t, e);
                }
                // handler must not be null.
                handler.uncaughtException(t, e);
            }
        };
    }
}
