/*
 * Static facade that forwards version lookups, dp conversion, notification creation, activity
 * setup, scheduling and the application reference to helper classes such as LifecycleBridge,
 * ThreadUtils and RemoteConfig. init and setApplication hand the Application to LifecycleBridge,
 * and getApplication reads it back from there.
 */
package app.common.utils.core;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;

import androidx.core.app.NotificationCompat;

public class AppUtils {
    public static String getVersionName() {
        return SessionTracker.getVersionName();
    }


    public static int getVersionCode() {
        return AppVersion.getVersionCode();
    }


    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static Notification createNotification(final RemoteConfig.ChannelConfig config, final Functions.Consumer<NotificationCompat.Builder> fn) {
        return RemoteConfig.createNotification(config, fn);
    }

    public static void setupActivity(Activity activity) {
        ActivityUtils.setup(activity);
    }

    public static void init(Application app) {
        LifecycleBridge.INSTANCE.init(app);
    }

    public static void postDelayed(Runnable task, long delay) {
        ThreadUtils.postDelayed(task, delay);
    }

    /**
     * Submits each task to the ThreadUtils executor in argument order; an empty array submits
     * nothing, and the order in which tasks finish depends on the executor.
     */
    public static void executeAll(Runnable... tasks) {
        for (Runnable task : tasks) {
            ThreadUtils.getExecutor().execute(task);
        }
    }

    public static CacheStore getCacheStore() {
        // Every call requests the store under the same fixed name.
        return CacheStore.getInstance("Utils");
    }

    public static void runInit() {
        executeAll(InitTasks.createTask());
    }

    public static Application getApplication() {
        return LifecycleBridge.INSTANCE.getApplication();
    }

    public static void setApplication(Application app) {
        LifecycleBridge.INSTANCE.setApplication(app);
    }
}
