/*
 * Exercises SimpleCountdownDialog with a 3000 ms duration on the main looper's simulated clock. In
 * one test the countdown runs out, and the action is expected once with the dialog closed. In the
 * other, cancel is clicked first, and the dialog is expected closed with the action never run. The
 * boolean constructor argument is true in the first test and false in the second.
 */
package app.ads.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.iwgang.countdownview.CountdownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.common.ui.countdown.SimpleCountdownDialog;
import app.ads.ui.ViewIds;
import kotlin.Unit;

/** The themed countdown counts down and, at its end, leads to the caller's action; cancel closes it without. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThemedCountdownTest {
    @Test
    public void countsDownThenRunsTheAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger actions = new AtomicInteger();
        // 3000L is the countdown length in milliseconds; before any time passes it is displayed as
        // 00:03.
        SimpleCountdownDialog dialog = new SimpleCountdownDialog(activity, true, 3000L, () -> {
            actions.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        CountdownView view = dialog.findViewById(ViewIds.countdownView);
        assertEquals("00:03", view.getText().toString());

        // After 1.1 s of simulated time, one second has been counted off and the display reads
        // 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:02", view.getText().toString());
        // Three more seconds bring the total to 4.1 s, past the 3 s end, so the finish has fired:
        // the action ran once and the dialog closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, actions.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutTheAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger actions = new AtomicInteger();
        SimpleCountdownDialog dialog = new SimpleCountdownDialog(activity, false, 3000L, () -> {
            actions.incrementAndGet();
            return Unit.INSTANCE;
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel is clicked before any time passes; the 4 s that follow go beyond the 3 s
        // duration, which shows the countdown's end doesn't run the action afterwards.
        assertTrue(dialog.findViewById(ViewIds.cancelView).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(dialog.isShowing());
        assertEquals(0, actions.get());
    }
}
