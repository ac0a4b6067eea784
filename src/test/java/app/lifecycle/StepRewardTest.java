package app.lifecycle;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ad.dialog.CountdownDialog2;
import app.walk.main.lifecycle.reward.RewardDialog;
import server.NetTestSupport;

/**
 * The step reward: the tab's steps entry opens the 7-slot reward dialog; its action asks for a reward video. After
 * the video (its price 100), the dialog hands the result on: the coin channel's reward countdown reports it, the
 * stand-in adds the coins and the tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class StepRewardTest extends NetTestSupport {
    @Test
    public void stepRewardRaisesTheBalance() {
        SignTaskFragment tab = SignTabSupport.openTab();
        SignTabSupport.waitFor(() -> "0".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));
        tab.findView(ResourceIds.exchangeLayout).performClick();
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.ivStepAction).performClick();

        // the step after the reward video (RewardDialog.requestReward's onReward), for the action's slot
        RewardDialog.access$finishReward(dialog, false, 100.0, "", (Integer) dialog.findViewById(ViewIds.ivStepAction).getTag());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CountdownDialog2);
        SignTabSupport.waitFor(() -> server.getCoins() == 100);
        SignTabSupport.waitFor(() -> "100".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));
    }
}
