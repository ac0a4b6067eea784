package app.lifecycle;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ad.dialog.SignInDialog;
import app.task.dialog.TaskDialog;
import server.NetTestSupport;

/**
 * The lucky wheel: a gift box's video dialog offers it; its spin (a real-time carousel: it slows down after 5 s)
 * stops on a prize slot and opens that prize's dialog (the plain prize: the grand one needs 3000 coins).
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest extends NetTestSupport {
    @Test
    public void spinEndsOnAPrize() {
        SignTaskFragment tab = SignTabSupport.openTab();
        tab.findView(ResourceIds.leftGiftIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(app.main.core.reward.ResourceIds.WATCH_BUTTON).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        assertTrue(wheel instanceof TaskDialog);

        wheel.findViewById(app.core.module.home.ResourceIds.ok).performClick();
        SignTabSupport.waitFor(() -> !wheel.isShowing(), 30);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SignInDialog);
    }
}
