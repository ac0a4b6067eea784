package sdk.core.base.util;

import android.content.Context;

import java.io.File;

/** Looks (once, on a background thread) for an su binary on the PATH; the answer is kept for later reads. */
public final class RootDetector {
    private static volatile Boolean rooted;

    private RootDetector() {
    }

    /** The result so far (false until the check has run); starts the check the first time. */
    public static boolean getAsyncDetectionResult(Context context) {
        if (rooted == null) {
            synchronized (RootDetector.class) {
                if (rooted == null) {
                    rooted = Boolean.FALSE;
                    new Thread(() -> rooted = hasSuBinary(), "root-check").start();
                }
            }
        }
        return rooted;
    }

    static boolean hasSuBinary() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, "su").canExecute()) {
                return true;
            }
        }
        return false;
    }
}
