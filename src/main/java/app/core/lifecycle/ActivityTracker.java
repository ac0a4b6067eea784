/*
 * Measures elapsed time from a start mark on a host activity and logs it as an event, while
 * counting started activities across the app. The constructor registers the tracker with the
 * application's lifecycle callbacks. Start and stop events move startedCount. Host resumes refresh
 * startTime only after markStart has set it, and reportDuration does nothing before that.
 * unregister drops the application's reference to the tracker and its activity.
 */
package app.core.lifecycle;

import app.ads.text.base.StringTable;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;

import sdk.common.base.AppContextHolder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.weldeza.bridge.external.IExternalChannel;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public long startTime;
    /**
     * Started minus stopped activities of any class the external channel does not exclude, not
     * only the host.
     */
    public int startedCount;
    public final Activity hostActivity;

    public ActivityTracker(Activity activity) {
        hostActivity = activity;
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        IExternalChannel channel = Channels.getExternalChannel();
        String activityName = activity.getClass().getName();

        if (channel.isExclude(activityName)) return;

        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (hostActivity != activity) return;

        // Only an existing start time is refreshed, so resumes before markStart leave it at zero.
        if (startTime > 0L) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        IExternalChannel channel = Channels.getExternalChannel();
        String activityName = activity.getClass().getName();

        if (channel.isExclude(activityName)) return;

        // The prefix decrement writes the field before clamping: 0 becomes -1 and is stored back
        // as 0, so an unmatched stop never makes the count negative.
        startedCount = Math.max(--startedCount, 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    public final void unregister() {
        try {
            AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            // ignored
        }
    }

    public final void reportDuration(boolean isAdClick, boolean isPermissionOverlay) {
        if (startTime <= 0L) return;

        // For example, markStart at 5000 ms and a report at 8000 ms give 3000 ms.
        long duration = SystemClock.elapsedRealtime() - startTime;

        // isAdClick wins over isPermissionOverlay when both are true.
        String reason = StringTable.decode(isAdClick ? "" : isPermissionOverlay ? "" : "");

        String source = StringTable.decode(startedCount == 1 ? "" : "");

        // mask 1722 leaves every argument passed as null at its default value
        ConfigManager.logEvent$default(StringTable.decode(""), null,
                reason, null, null, null, Long.valueOf(duration), null, source, null, null, 1722, null);
    }

    public final void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }
}
