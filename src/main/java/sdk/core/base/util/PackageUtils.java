/*
 * Asks the package manager about the app itself and about other packages, answering 0 or false
 * instead of throwing when a package is unknown.
 */
package sdk.core.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/** Facts about installed packages. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** The app's own version code; 0 if the package manager does not know it. */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is cast to int, which keeps only its low 32 bits.
            // Older levels read the int field.
            return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null context, or a null or empty name, answers false without asking the package
        // manager.
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
