/*
 * Static entry points that forward to CrashHandler. install wraps the default handler, init
 * configures it from the application and config, and the last two pass exceptions and paths
 * straight through.
 */
package sdk.crash.report;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;
import app.backup.CrashHandler;
import app.config.RecoveryConfig;

public final class CrashReporter {

    public static void install() {
        CrashHandler.wrapDefaultHandler();
    }

    public static void init(Application application, CrashConfig config) {
        CrashHandler.initialize(new RecoveryConfig(application, config));
        // Native ANR capture is started only on API level 23 (M) and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            ANRCapture.nativeInit();
        }
    }

    public static void reportException(Throwable throwable) {
        CrashHandler.reportException(throwable);
    }

    public static boolean shouldReport(String path) {
        return CrashHandler.shouldReport(path);
    }
}
