/*
 * Keeps one process-wide PatchCallback in a static field: setCallback replaces it and getCallback
 * returns it, which is null until something stores a callback.
 */
package sdk.hotfix.patch;

import sdk.hotfix.patch.api.PatchCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holder of the active PatchCallback.
 */
public class PatchCallbackHolder {
    public static PatchCallback callback;

    static {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public static PatchCallback getCallback() {
        return callback;
    }

    public static void setCallback(PatchCallback cb) {
        callback = cb;
    }
}
