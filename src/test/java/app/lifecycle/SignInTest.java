package app.lifecycle;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.bridge.Channels;
import app.core.common.storage.MmkvStore;
import server.NetTestSupport;

/**
 * A signed-in user's tab opens the sign-in prompt (a reward-video countdown); after its video the day's sign-in
 * is reported, the stand-in counts the day and adds its coins, and the tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends NetTestSupport {
    @Test
    public void signingInAddsTheDaysCoins() {
        SignTaskFragment tab = SignTabSupport.openTab();
        // the home settings' "logged in" flag (its key is a hidden string, which other flags share): the tab's
        // coin state as a signed-in user's
        MmkvStore.companion.putBoolean("", true);
        tab.loadCoinState();
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.main.feature.lifecycle.prompt.dialog.CountdownDialog);

        // the step after the prompt's reward video: the sign-in, handled by the tab
        Channels.getCoinChannel().completeTask("", 0.0, "", new RelationTaskHandler(tab));
        SignTabSupport.waitFor(() -> server.getSignDays() == 1 && server.getCoins() == 100);
        SignTabSupport.waitFor(() -> "100".equals(SignTabSupport.text(tab, ResourceIds.coinsText)));
    }
}
