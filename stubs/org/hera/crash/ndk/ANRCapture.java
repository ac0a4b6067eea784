// Stand-in for the crash SDK's native ANR capture (not the real library): no native library here, so there is nothing to start.
package org.hera.crash.ndk;

public final class ANRCapture {
    private ANRCapture() {
    }

    /** The real one starts the native ANR watcher (Android 6 and older only). */
    public static void nativeInit() {
    }
}
