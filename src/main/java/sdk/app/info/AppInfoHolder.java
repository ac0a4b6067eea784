package sdk.app.info;

import android.app.Activity;
import android.app.Application;

/** The Application and the activity the app is launched with, for SDK code that must open the app. */
public final class AppInfoHolder {
    private static Application application;
    private static Class<? extends Activity> launchActivity;

    private AppInfoHolder() {
    }

    public static void init(Application app, Class<? extends Activity> launchActivityClass) {
        application = app;
        launchActivity = launchActivityClass;
    }

    public static Class<? extends Activity> getLaunchActivity() {
        return launchActivity;
    }
}
