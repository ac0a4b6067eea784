package app.ads;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ads.text.base.ActivityTracker;
import app.core.common.storage.MmkvStore;
import app.core.feature.ads.AdSdkInitializer;
import sdk.common.base.AppContextHolder;

/**
 * What the ads tests need of the app's start, through the app's own init calls (the tests run on a plain
 * Application): the context holder, the key-value store, the router and the activity tracker.
 */
public final class AdsTestSetup {
    private AdsTestSetup() {
    }

    public static Application init() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app, -1, "", true, app.getPackageName(), 0, 0);
        MmkvStore.companion.initialize(app);
        ARouter.init(app);
        ActivityTracker.Companion.init(app);
        // a test class before, started through the real App, set the SDK up on a main looper since reset (its
        // config callback never ran): the SDK is set up again here
        AdSdkInitializer.initialized = false;
        return app;
    }
}
