/*
 * Reads facts about the running app from PackageManager and Build: install time, whether the app
 * was ever updated, signature bytes, label, version name and device model. Most package lookups
 * that fail return 0, false or null instead of throwing. Callers such as TimeWindows rely on these
 * fallback values.
 */
package sdk.report.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.annotation.Nullable;

public class PackageInfos {
    public static long getInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        // A failed lookup gives 0, the epoch, so any time-since-install computed from it comes out
        // very large.
        if (packageInfo != null) {
            return packageInfo.firstInstallTime;
        }
        return 0;
    }

    public static boolean isFreshInstall(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Equal first-install and last-update times mean the package has not been updated
            // since it was installed.
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Nullable
    public static PackageInfo getPackageInfo2(Context context) {
        try {
            // Any exception, not only a missing package, yields null, so callers must check for
            // null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] getSignatureBytes(Context context) {
        try {
            byte[] bytes = new byte[16];
            // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures array.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            // A null signatures array yields null, as does a missing package; otherwise only the
            // first 16 bytes of the first signature are returned.
            if (signatures != null) {
                System.arraycopy(signatures[0].toByteArray(), 0, bytes, 0, 16);
                return bytes;
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppLabel(Context context) {
        // loadLabel falls back to the package name when the app declares no label.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's version name. */
    public static String getAppVersion() {
        return sdk.common.base.AppContextHolder.getVersionName();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
