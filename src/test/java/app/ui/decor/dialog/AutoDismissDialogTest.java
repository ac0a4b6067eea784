/*
 * Shows AutoDismissDialog on a bare Activity and steps the main looper's virtual clock on either
 * side of five seconds. It checks the message text, when the dialog closes and how often the
 * dismiss callback runs.
 */
package app.ui.decor.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.pandroid.rllccts.R;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The dialog on its own: a plain Application, not the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoDismissDialogTest {
    @Test
    public void showsTheMessageAndDismissesItselfAfterFiveSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An array, so the lambda can change the count.
        int[] dismissed = {0};
        AutoDismissDialog dialog = new AutoDismissDialog(activity, "+88", () -> {
            dismissed[0]++;
            return Unit.INSTANCE;
        });

        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("+88", ((TextView) dialog.findViewById(R.id.text)).getText().toString());

        // 4900 ms of virtual time is just short of five seconds, so the dialog is still up and the
        // callback has not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertTrue(dialog.isShowing());
        assertEquals(0, dismissed[0]);

        // Another 200 ms brings the total to 5100 ms, past five seconds. The dialog has closed and
        // the callback ran exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed[0]);
    }
}
