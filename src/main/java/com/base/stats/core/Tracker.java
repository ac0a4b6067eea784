package com.base.stats.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.stats.StatsStart;

/**
 * Usage tracking, started by App only after the user agreed to the privacy policy: it starts the stats part, and from
 * then on it counts the pages (activities) the user opens and logs each one.
 */
public final class Tracker {
    public static final Tracker INSTANCE = new Tracker();
    private static final String TAG = "Tracker";

    private Application application;
    private int pageViews;

    private Tracker() {
    }

    public void init(Application app) {
        if (application != null) {
            return;
        }
        application = app;
        StatsStart.start(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                pageViews++;
                Log.i(TAG, "page " + activity.getClass().getName() + " (" + pageViews + ")");
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
