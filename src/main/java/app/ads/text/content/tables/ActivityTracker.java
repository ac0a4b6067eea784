/*
 * Keeps embedded ad controllers in step with the app's Activity lifecycle once register has added
 * this object as a lifecycle callback. It remembers the latest created Activity whose class equals
 * targetClass exactly. It pauses and resumes the controller mapped to an Activity. When a mapped
 * Activity is destroyed, it hands that controller to onViewDestroyed, destroys it and drops it
 * from the map. When an Activity of the target class is destroyed, it destroys every remaining
 * controller, empties the map, runs onAllDestroyed and clears currentActivity.
 */
package app.ads.text.content.tables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sdk.common.base.AppContextHolder;

import app.ads.core.mediation.controller.AdSlotController;
import sdk.core.ad.view.slot.EmbeddedAdController;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Activity 生命周期追踪器。
 *
 * 该类监听应用内 Activity 的创建、暂停、恢复和销毁事件，
 * 并根据目标 Activity 和广告视图的绑定关系同步生命周期。
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only when a created Activity's class equals targetClass exactly, so subclasses do not
     * match; it is reset to null when a target-class Activity is destroyed.
     */
    public Activity currentActivity;

    public Class<?> targetClass;

    /**
     * Keyed by Activity instance, and each key holds one controller. Entries are added from
     * outside through getViewsByActivity, and the lifecycle callbacks read them back.
     */
    public HashMap<Activity, EmbeddedAdController> viewsByActivity = new HashMap<>();

    /**
     * Optional; when null, destruction of a mapped Activity skips the notification but still
     * destroys its controller.
     */
    public Function1<? super AdSlotController, Unit> onViewDestroyed;

    /**
     * Optional; when null, destroying the target Activity still destroys and clears every mapped
     * controller.
     */
    public Function0<Unit> onAllDestroyed;

    /**
     * 开始监听 Activity 生命周期。
     */
    public final void register() {
        // Callbacks start only after this call; until setTargetClass runs, targetClass is null and
        // no class comparison can match because getClass never returns null.
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * 停止监听 Activity 生命周期。
     */
    public final void unregister() {
        // Stops further callbacks, but the map and currentActivity keep their values;
        // AdViewManager.releaseAll clears currentActivity separately.
        AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * 获取当前跟踪的 Activity。
     *
     * @return 目标类型对应的当前 Activity；不存在时返回 null。
     */
    public final Activity getActivity() {
        return currentActivity;
    }

    /**
     * 设置当前跟踪的 Activity。
     *
     * @param activity 当前 Activity，可为 null。
     */
    public final void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * 设置最后一个目标 Activity 被销毁后的回调。
     *
     * @param onAllDestroyed 所有目标 Activity 销毁后的回调。
     */
    public final void setOnAllDestroyed(Function0<Unit> onAllDestroyed) {
        this.onAllDestroyed = onAllDestroyed;
    }

    /**
     * 设置广告视图失效后的回调。
     *
     * @param onViewDestroyed 广告视图失效后的回调。
     */
    public final void setOnViewDestroyed(Function1<? super AdSlotController, Unit> onViewDestroyed) {
        this.onViewDestroyed = onViewDestroyed;
    }

    /**
     * 获取 Activity 与广告视图的映射表。
     *
     * @return Activity 到广告视图的映射。
     */
    public final HashMap<Activity, EmbeddedAdController> getViewsByActivity() {
        // Returns the live map itself, so entries put by callers are the ones the lifecycle
        // callbacks later pause, resume and destroy.
        return viewsByActivity;
    }

    /**
     * 设置需要同步生命周期的目标 Activity 类型。
     *
     * @param targetClass 目标 Activity 类型。
     */
    public final void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * 保存目标 Activity 创建后的引用。
     *
     * @param activity 被创建的 Activity。
     * @param savedInstanceState 已保存的实例状态。
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Intrinsics.areEqual compares with equals, so only the exact class counts as the target.
        if (Intrinsics.areEqual(activity.getClass(), targetClass)) {
            currentActivity = activity;
        }
    }

    /**
     * 在目标 Activity 被销毁后释放对应资源。
     *
     * @param activity 被销毁的 Activity。
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (viewsByActivity.containsKey(activity)) {
            // The listener receives the controller before destroy runs, so it can still find the
            // same object; AdViewManager uses this to drop it from its shared cache.
            Function1<? super AdSlotController, Unit> listener = onViewDestroyed;
            if (listener != null) {
                listener.invoke(viewsByActivity.get(activity));
            }
            EmbeddedAdController view = viewsByActivity.get(activity);
            if (view != null) {
                view.destroy();
            }
            // Removing the entry here keeps the target-class sweep below from destroying this
            // controller a second time when the destroyed Activity is also the target.
            viewsByActivity.remove(activity);
        }
        // The sweep destroys controllers still bound to other Activities. For example, with
        // entries for target Activity A and another Activity B, destroying A handles A's
        // controller in the block above and B's here, leaving the map empty.
        if (Intrinsics.areEqual(activity.getClass(), targetClass)) {
            Iterator<Activity> iterator = viewsByActivity.keySet().iterator();

            while (iterator.hasNext()) {
                Activity parent = iterator.next();
                EmbeddedAdController view = viewsByActivity.get(parent);
                if (view != null) {
                    view.destroy();
                }
            }
            // The map is cleared after the loop instead of removing entries while iterating, so
            // the iterator never sees a structural change.
            viewsByActivity.clear();
            // Swept controllers are not passed to onViewDestroyed; in AdViewManager this callback
            // releases every cached view and unregisters the tracker instead.
            Function0<Unit> callback = onAllDestroyed;
            if (callback != null) {
                callback.invoke();
            }
            // AdViewManager's callback already sets this to null, but assigning it here also
            // covers a tracker that has no onAllDestroyed callback set.
            currentActivity = null;
        }
    }

    /**
     * 暂停目标 Activity 上跟踪的广告视图。
     *
     * @param activity 触发暂停的 Activity。
     */
    @Override
    public void onActivityPaused(Activity activity) {
        // Activities without a mapped controller are ignored, so unrelated screens never pause an
        // ad.
        if (viewsByActivity.containsKey(activity)) {
            EmbeddedAdController view = viewsByActivity.get(activity);
            if (view != null) {
                view.pause();
            }
        }
    }

    /**
     * 恢复目标 Activity 上跟踪的广告视图。
     *
     * @param activity 触发恢复的 Activity。
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if (viewsByActivity.containsKey(activity)) {
            EmbeddedAdController view = viewsByActivity.get(activity);
            if (view != null) {
                view.resume();
            }
        }
    }

    /**
     * These lifecycle events change no tracked state.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
