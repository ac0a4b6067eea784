package app.ads.text.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Follows the app's activities from App.onCreate on: which one is resumed now and how many are started,
 * so that code without an activity of its own (ads, dialogs) can find the one in front.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion();

    private WeakReference<Activity> resumed = new WeakReference<>(null);
    private int started;

    private ActivityTracker() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(started - 1, 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    public static final class Companion {
        private ActivityTracker tracker;

        private Companion() {
        }

        public void init(Application application) {
            if (tracker == null) {
                tracker = new ActivityTracker();
                application.registerActivityLifecycleCallbacks(tracker);
            }
        }

        /** The activity in front, or null while none is resumed. */
        public Activity getCurrentActivity() {
            return tracker == null ? null : tracker.resumed.get();
        }

        public boolean isForeground() {
            return tracker != null && tracker.started > 0;
        }
    }
}
