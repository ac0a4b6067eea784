package app.lifecycle;

import android.app.Application;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.main.MainActivity2;

/** Opens the main tab host (tab 0 is the sign-in tab) and waits for what the stand-in's replies change. */
final class SignTabSupport {
    private SignTabSupport() {
    }

    static SignTaskFragment openTab() {
        // the device: the battery service the tab asks for by its (hidden) name
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setSystemService("", app.getSystemService(BatteryManager.class));
        MainActivity2 host = Robolectric.buildActivity(MainActivity2.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (SignTaskFragment) host.pagerAdapter.getCurrentFragment();
    }

    /** Runs the main looper (and lets the stand-in answer) until the condition holds, 10 s at most. */
    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10);
    }

    /** The same, for at most the given seconds. */
    static void waitFor(BooleanSupplier condition, int seconds) {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within " + seconds + " s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static String text(SignTaskFragment tab, int id) {
        View view = tab.findView(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
