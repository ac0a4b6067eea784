package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.weldeza.bridge.ads.IAdsChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.bridge.Channels;
import app.ads.core.channel.bridge.AdsChannelImpl;
import app.ads.text.base.StringTable;
import app.ads.text.content.tables.AdViewManager;
import app.core.feature.ads.AdSdkInitializer;

/**
 * The ads service is found through the channel hub (ARouter). Every placement key of AdsChannelImpl is a hidden
 * string (""), which AdViewManager takes for "no placement": a show through the channel makes no slot and calls
 * nothing back (AdSlotsTest shows the slots themselves). The overlay ad view needs no key: it is made, attached
 * over the activity and shown there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdsChannelTest {
    @Test
    public void channelPlacementsAndOverlay() {
        AdsTestSetup.init();
        AdSdkInitializer.INSTANCE.initialize();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        IAdsChannel channel = Channels.getAdsChannel();
        assertTrue(channel instanceof AdsChannelImpl);
        RecordingCallback callback = new RecordingCallback();
        channel.showRewardVideo(activity, callback);
        channel.preloadRewardAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(callback.events.isEmpty());
        assertFalse(AdViewManager.views.containsKey(StringTable.text("")));
        assertFalse(channel.isRewardAdReady());

        View overlay = channel.createAdView(activity);
        assertTrue(channel.attachOverlay(activity, activity, overlay));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(content, overlay.getParent());
        assertTrue(channel.showOverlay(activity, overlay));
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }
}
