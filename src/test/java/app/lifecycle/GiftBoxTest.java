package app.lifecycle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ad.dialog.CountdownDialog2;
import app.ads.bridge.Channels;
import com.base.ad.model.entity.AdSlot;
import kotlin.jvm.internal.Ref;
import server.NetTestSupport;

/**
 * A gift box opens the reward-video countdown. After its reward video (whose price the video stores), the coin
 * channel's reward countdown claims the stored amount when it shows; the stand-in adds the coins and the tab shows
 * the new balance.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxTest extends NetTestSupport {
    @Test
    public void giftBoxClaimRaisesTheBalance() {
        SignTaskFragment tab = SignTabSupport.openTab();
        SignTabSupport.waitFor(() -> "0".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));

        tab.findView(ResourceIds.leftGiftIcon).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.ads.countdown.SessionTracker);

        // the step after the reward video (AdsDialogLauncher.launch), with the price the video stored
        Ref.DoubleRef value = new Ref.DoubleRef();
        value.element = 100.0;
        Ref.ObjectRef<String> text = new Ref.ObjectRef<>();
        text.element = "";
        Channels.getCoinChannel().requestCoinReward(tab.requireActivity(), AdSlot.GIFT_REWARD, null,
                new StoreValueAndTextBridge(value, text), new RefreshSignViews(tab));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownDialog2);

        SignTabSupport.waitFor(() -> server.getCoins() == 100);
        SignTabSupport.waitFor(() -> "100".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));
    }

    /** The gift box's video may play while the day's allowance of reward videos lasts (the count its dialog shows). */
    @Test
    public void videosStopOnceTheDaysAllowanceIsWatched() {
        SignTaskFragment tab = SignTabSupport.openTab();
        assertTrue(Channels.getHomeChannel().canShowAd(tab.requireActivity()));
        for (int i = app.main.core.reward.RewardConfig.INSTANCE.getMaxTimes(); i > 0; i--) {
            app.main.ads.data.AdEvents.INSTANCE.recordWatched();
        }
        assertFalse(Channels.getHomeChannel().canShowAd(tab.requireActivity()));
    }
}
