package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.bridge.Channels;
import app.ui.decor.dialog.TextDialog;
import com.base.ad.model.entity.AdSlot;
import server.NetTestSupport;

/**
 * Charging: the battery broadcast (status 2) opens the charging panel; its claim asks for a reward video, whose
 * reward is then claimed by the coin channel's reward countdown, and the balance rises.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingPanelTest extends NetTestSupport {
    @Test
    public void chargingClaimRaisesTheBalance() {
        // the battery broadcast the tab listens to (its action and extra names are hidden strings): charging
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent("").putExtra("", 2));
        SignTaskFragment tab = SignTabSupport.openTab();
        assertEquals(View.VISIBLE, tab.findView(ResourceIds.expandedLayout).getVisibility());
        assertEquals(View.GONE, tab.findView(ResourceIds.collapsedLayout).getVisibility());

        tab.findView(ResourceIds.expandedLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TextDialog);

        // the step after the reward video (its price 100.00): nothing was counted, so the video's reward is claimed
        Channels.getCoinChannel().requestCoinReward(tab.requireActivity(), AdSlot.WITHDRAW_REWARD, null,
                new RefreshSignTextAction("100.00", ""), new RefreshSignViews(tab));
        SignTabSupport.waitFor(() -> server.getCoins() == 100);
        SignTabSupport.waitFor(() -> "100".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));
    }
}
