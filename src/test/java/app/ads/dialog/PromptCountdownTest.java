/*
 * Shows the PromptManager prompt on a Robolectric activity and moves the main looper's simulated
 * clock forward to check the countdown text. It then taps the close icon and checks that the
 * dialog is dismissed and that the third lambda ran exactly once.
 */
package app.ads.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AdsTestSetup;
import app.main.core.reward.ResourceIds;
import app.main.feature.lifecycle.prompt.dialog.PromptManager;
import kotlin.Unit;

/** The reward-video prompt (PromptManager) counts down from 6; its close icon confirms to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PromptCountdownTest {
    @Test
    public void countsDownAndCloseConfirms() {
        AdsTestSetup.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger completed = new AtomicInteger();
        // Only the third callback is counted; the first two ignore their input and return Unit, so
        // the test's result doesn't depend on them.
        PromptManager.INSTANCE.showPrompt(activity, (amount, message) -> Unit.INSTANCE, () -> Unit.INSTANCE,
                () -> {
                    completed.incrementAndGet();
                    return Unit.INSTANCE;
                });
        // Runs the tasks queued on the main looper, so the prompt is on screen before
        // getLatestDialog is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Advances simulated time by 1.1 s and fires every task that falls due in that span; the
        // text is then expected to read 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TextView countdown = dialog.findViewById(ResourceIds.COUNTDOWN_TEXT);
        assertEquals("4", countdown.getText().toString());

        assertTrue(dialog.findViewById(ResourceIds.CLOSE_ICON).performClick());
        assertFalse(dialog.isShowing());
        // A count of exactly 1 shows the close path confirmed once, and the dismissal didn't
        // confirm a second time.
        assertEquals(1, completed.get());
    }
}
