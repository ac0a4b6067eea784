/*
 * Checks that ad and analytics events reach the stats dispatcher, using a controller that records
 * each event id. After the ad SDK is initialised, an ad view of type 1 is created in an activity's
 * container and loaded. The recorded ids must then include the four EventLogger ids. After the
 * list is cleared, ConfigManager.logEvent must add its own id.
 */
package app.ads;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.bridge.ConfigManager;
import app.ads.text.content.tables.AdViewManager;
import app.core.feature.ads.AdSdkInitializer;
import sdk.core.service.stats.StatsSdk;

/** The ad events (EventLogger's five shapes, ConfigManager's analytics) reach the stats dispatcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdEventsTest {
    private final List<Integer> ids = new ArrayList<>();

    @After
    public void tearDown() {
        // The controller is static, so it is reset here to keep later tests from recording into
        // this test's list.
        StatsSdk.setController(null);
    }

    @Test
    public void adAndAnalyticsEventsReachTheDispatcher() {
        AdsTestSetup.init();
        StatsSdk.setController((int eventId, Bundle values) -> ids.add(eventId));
        AdSdkInitializer.INSTANCE.initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Idling the main looper runs the activity's posted work before the ad view is created.
        shadowOf(Looper.getMainLooper()).idle();

        AdViewManager.INSTANCE.createView(false, activity, "splash-events", "code-1", 1, container, true, false,
                new RecordingCallback(), 0).load();
        shadowOf(Looper.getMainLooper()).idle();
        // EventLogger: load (84030069), shown (84029557), after the show call (84024181), closed (84020853)
        assertTrue(ids.toString(), ids.contains(84030069));
        assertTrue(ids.toString(), ids.contains(84029557));
        assertTrue(ids.toString(), ids.contains(84024181));
        assertTrue(ids.toString(), ids.contains(84020853));

        // Cleared so that the next assertion sees only ids that logEvent produced.
        ids.clear();
        ConfigManager.logEvent("event", "screen");
        assertTrue(ids.toString(), ids.contains(67240565));
    }
}
