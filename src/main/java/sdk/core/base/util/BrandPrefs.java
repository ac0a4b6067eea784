package sdk.core.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import sdk.common.base.AppContextHolder;

/** How the app came onto the device: installed by a store, or side-loaded, and how recently. */
public final class BrandPrefs {
    private static final long NEW_INSTALL_MS = 10 * 60 * 1000L;

    private BrandPrefs() {
    }

    /** True when no store installed the app (side-loaded, or put on the image by the maker). */
    public static boolean isBrandOrSideloaded() {
        Context context = AppContextHolder.getContext();
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null || installer.isEmpty();
        } catch (Exception e) {
            return true;
        }
    }

    /** True for a side-loaded install made within the last ten minutes. */
    public static boolean isSuspiciousNewInstall() {
        Context context = AppContextHolder.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return isBrandOrSideloaded() && System.currentTimeMillis() - info.firstInstallTime < NEW_INSTALL_MS;
        } catch (Exception e) {
            return false;
        }
    }
}
