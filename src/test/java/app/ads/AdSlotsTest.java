/*
 * Checks each ad placement type through AdViewManager.createView. Setup initialises the ad SDK and
 * gives each test an activity with an empty FrameLayout container. The show helper creates a slot,
 * loads it and idles the looper, then returns its recording callback. Each test checks the
 * controller class stored under the placement name in AdViewManager.views, the order of callback
 * events, the reward fields and the container's child count.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.ads.core.mediation.controller.AdSlotController;
import app.ads.core.mediation.controller.SplashAdController;
import app.ads.text.content.tables.AdViewManager;
import app.core.feature.ads.AdSdkInitializer;
import app.main.ads.data.AdEvents;
import sdk.core.ad.view.slot.DownloadCallback;
import sdk.core.ad.view.slot.EmbeddedAdController;
import sdk.core.ad.view.slot.FullScreenAdController;
import sdk.core.ad.view.slot.OverlayAdController;
import sdk.core.ad.view.slot.PopupAdController;
import sdk.core.ad.view.slot.SessionTracker;

/**
 * Each placement kind (ad types 1..8 of AdViewManager) loads and shows through the app's slot controllers and
 * mediation loaders onto the GroMore stand-in: loaded, shown, finished (reward verified for the reward video).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSlotsTest {
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        AdsTestSetup.init();
        AdSdkInitializer.INSTANCE.initialize();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        shadowOf(Looper.getMainLooper()).idle();
        // Every test depends on the mediation config having loaded, so a failure here points at
        // setup rather than at a slot.
        assertTrue(GMMediationAdSdk.configLoadSuccess());
    }

    /**
     * Placement names are the keys of AdViewManager.views, so each call in a test uses its own
     * name. The ad unit code comes from the type: type 4 gives code-4.
     */
    private RecordingCallback show(int type, String placement) {
        RecordingCallback callback = new RecordingCallback();
        AdSlotController slot = AdViewManager.INSTANCE.createView(false, activity, placement, "code-" + type, type,
                container, true, false, callback, 0);
        assertNotNull(slot);
        slot.load();
        // Idling after load lets the posted load and show callbacks run before the caller reads
        // callback.events.
        shadowOf(Looper.getMainLooper()).idle();
        return callback;
    }

    @Test
    public void fullScreenKindsLoadShowAndFinish() {
        // The two arrays pair by index: type 2 with DownloadCallback, 4 with OverlayAdController,
        // and 6 with FullScreenAdController.
        int[] types = {2, 4, 6};
        Class<?>[] kinds = {DownloadCallback.class, OverlayAdController.class, FullScreenAdController.class};
        for (int i = 0; i < types.length; i++) {
            RecordingCallback callback = show(types[i], "full-" + types[i]);
            assertTrue(kinds[i].isInstance(AdViewManager.views.get("full-" + types[i])));
            assertEquals(Arrays.asList("loaded", "shown", "finished"), callback.events);
            // The reward unit reported to the callback must be the code passed in, for example
            // code-6 for type 6.
            assertEquals("code-" + types[i], callback.rewardUnit);
        }
    }

    @Test
    public void rewardVideoIsVerified() {
        // The count is read before showing, so the later check expects exactly one more watch.
        int watched = AdEvents.INSTANCE.getWatchedTimes();
        RecordingCallback callback = show(8, "reward");
        assertTrue(AdViewManager.views.get("reward") instanceof SessionTracker);
        assertEquals(Arrays.asList("loaded", "shown", "finished"), callback.events);
        // The eCPM arrives as text with two decimals.
        assertEquals("100.00", callback.rewardEcpm);
        assertEquals(watched + 1, AdEvents.INSTANCE.getWatchedTimes());
        // the video played once: a new show loads a new one
        assertFalse(AdViewManager.INSTANCE.isViewShown("reward"));
    }

    @Test
    public void splashShowsInItsContainerAndIsDismissed() {
        RecordingCallback callback = show(1, "splash");
        assertTrue(AdViewManager.views.get("splash") instanceof SplashAdController);
        assertEquals(Arrays.asList("loaded", "shown", "finished"), callback.events);
        // The splash slot is shown in the container and leaves no child there once it has
        // finished.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void embeddedKindsGoIntoTheContainer() {
        RecordingCallback nativeAd = show(7, "native");
        assertTrue(AdViewManager.views.get("native") instanceof EmbeddedAdController);
        // An embedded ad that stays in the container reports no finished event.
        assertEquals(Arrays.asList("loaded", "shown"), nativeAd.events);
        assertEquals(1, container.getChildCount());

        container.removeAllViews();
        RecordingCallback banner = new RecordingCallback();
        // The banner slot is created with a null container, and here it is given one through
        // setContainer before load.
        AdSlotController slot = AdViewManager.INSTANCE.createView(false, activity, "banner", "code-5", 5, null, true,
                false, banner, 0);
        // Type 5 must give a PopupAdController.
        assertTrue(slot instanceof PopupAdController);
        slot.setContainer(container);
        slot.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "shown"), banner.events);
        assertEquals(1, container.getChildCount());
        // its close mark takes it out and finishes it
        assertTrue(container.getChildAt(0).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("loaded", "shown", "finished"), banner.events);

        // destroyView must take the placement's entry out of the views map.
        AdViewManager.INSTANCE.destroyView("native");
        assertFalse(AdViewManager.views.containsKey("native"));
    }
}
