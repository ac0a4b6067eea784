package sdk.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * The app's context and identity, set once by App.onBaseContextAttached: the Application, its version, the
 * distribution channel, the test-mode switch, the package and the app-name and icon resources. Every module
 * reads them here. It also counts the started activities, so callers can tell whether the app is in front.
 */
public final class AppContextHolder {
    private static Application application;
    private static int versionCode = -1;
    private static String versionName = "";
    private static String channel = "";
    private static boolean testMode;
    private static String packageName = "";
    private static int appNameRes;
    private static int iconRes;
    private static int startedActivities;

    private AppContextHolder() {
    }

    /**
     * @param versionCode the version code, or -1 to read it (and the version name) from the package manager
     * @param channel     the distribution channel
     * @param testMode    true in a test build
     */
    public static void init(Application app, int versionCode, String channel, boolean testMode,
                            String packageName, int appNameRes, int iconRes) {
        application = app;
        AppContextHolder.channel = channel == null ? "" : channel;
        AppContextHolder.testMode = testMode;
        AppContextHolder.packageName = packageName != null ? packageName : app.getPackageName();
        AppContextHolder.appNameRes = appNameRes;
        AppContextHolder.iconRes = iconRes;
        AppContextHolder.versionCode = versionCode;
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(AppContextHolder.packageName, 0);
            if (info.versionName != null) {
                versionName = info.versionName;
            }
            if (versionCode == -1) {
                AppContextHolder.versionCode = Build.VERSION.SDK_INT >= 28
                        ? (int) info.getLongVersionCode() : info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // package unknown to the package manager: the version stays as given
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities = Math.max(startedActivities - 1, 0);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application; // the Application is the app's context, already while its base is attached
    }

    public static String getVersionName() {
        return versionName;
    }

    /** The version name, as the web pages and reports name it. */
    public static String getAppVersion() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getChannelId() {
        return channel;
    }

    public static String getChannelCode() {
        return channel;
    }

    public static String getAppName() {
        if (application == null) {
            return "";
        }
        return appNameRes != 0 ? application.getString(appNameRes)
                : String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    public static String getLabel() {
        return getAppName();
    }

    /** What the app puts before its own entries in shared stores (the calendar's event titles): its name. */
    public static String keyPrefix() {
        return getAppName();
    }

    /** True in the process named after the package (not in ":patch" and the like). */
    public static boolean isMainProcess() {
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return process == null || process.equals(packageName);
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /** Reporting and the splash ads are off in a test build. */
    public static boolean isEnabled() {
        return !testMode;
    }

    public static boolean isDisabled() {
        return testMode;
    }

    /** The app's pages are marked secure (no screenshots) outside a test build (BaseActivity). */
    public static boolean isScreenCaptureBlocked() {
        return !testMode;
    }

    /** True while one of the app's activities is started (the app is in front). */
    public static boolean isActive() {
        return startedActivities > 0;
    }

    /** The signed-in user's id (crash reports carry it), or null before a sign-in. */
    public static String getUserData() {
        return auth.sdk.net.api.request.SessionStore.getInstance().getUserId();
    }

    private static volatile String deviceKey;

    /** True once init has run (the Application is known). */
    public static boolean isReady() {
        return application != null;
    }

    /** The package's first install time (now, where the package manager does not know it): the seed of the device id. */
    public static long getSeed() {
        try {
            long installed = application.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            return installed > 0 ? installed : System.currentTimeMillis();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** True when the installed package was updated after its first install. */
    public static boolean isStale() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(packageName, 0);
            return info.lastUpdateTime > info.firstInstallTime;
        } catch (Exception e) {
            return false;
        }
    }

    /** Reads (or, on the first start, makes) the device key from the id file of the device key/value store. */
    public static void prepare() {
        deviceKey = sdk.common.core.config.ConfigManager.readValue("");
    }

    /** The device key (the 32-character id kept in the id file, the same after a restart). */
    public static String getDeviceKey() {
        if (deviceKey == null) {
            prepare();
        }
        return deviceKey;
    }

    /** The tag the device fingerprint carries: the distribution channel. */
    public static String getTag() {
        return channel;
    }

    /** The app key reports carry: the package name. */
    public static String getAppKey() {
        return packageName;
    }

    /** The permissions the app's manifest requests. */
    public static java.util.List<String> getPermissions() {
        try {
            String[] requested = application.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested == null ? new java.util.ArrayList<>() : java.util.Arrays.asList(requested);
        } catch (Exception e) {
            return new java.util.ArrayList<>();
        }
    }

    /** Hands an event (its id and values) to the app's event tracker; the tag names the reporting module. */
    public static void logEvent(String tag, int eventId, Bundle data) {
        app.ads.bridge.BundleDispatcher.INSTANCE.dispatch(eventId, data);
    }
}
