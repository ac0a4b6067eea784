package permission.core.request;

import android.app.Activity;

/** The activity that asks for permissions inside the app. */
public final class ActivityPool {
    private ActivityPool() {
    }

    public static Class<? extends Activity> getActivityClass() {
        return PermissionActivity.class;
    }
}
