/*
 * Keeps the ActivityStack singleton in step with the process's live activities. When the
 * initializer runs, one callback object is registered on the Application. It adds each activity as
 * it is created and removes it when it is destroyed. The other five callbacks do nothing.
 */
package app.lifecycle;

import app.core.common.base.ActivityStack;
import com.app.core.init.AppInitializer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleRegistrar extends AppInitializer {

    @Override
    public void onInit() {
        registerLifecycleCallbacks();
    }

    // 注册 Activity 生命周期监听
    public final void registerLifecycleCallbacks() {
        // Activities created before this registration get no onActivityCreated callback, so they
        // are never added. Calling this method twice registers two listeners, so addActivity and
        // removeActivity would each run twice per activity.
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.Companion.getInstance()
                        .addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
                ActivityStack.Companion.getInstance()
                        .removeActivity(activity);
            }
        });
    }
}
