package app.core.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open activities in the order they were created (fed by LifecycleRegistrar). */
public final class ActivityStack {
    public static final Companion Companion = new Companion();
    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The activity created last that is still open, or null. */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The open activity of that class created last, or null (added by wallet: the tab host behind the wallet). */
    public synchronized Activity getActivity(Class<?> activityClass) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == activityClass) {
                return activities.get(i);
            }
        }
        return null;
    }

    public static final class Companion {
        private Companion() {
        }

        public ActivityStack getInstance() {
            return INSTANCE;
        }
    }
}
