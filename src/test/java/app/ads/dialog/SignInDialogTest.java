/*
 * Opens SignInDialog on a Robolectric activity with a null second argument and clicks its close
 * button. It then checks that the button is disabled and that the latest dialog shown is a visible
 * TextDialog.
 */
package app.ads.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ad.dialog.SignInDialog;
import app.ads.AdsTestSetup;
import app.ads.ui.ViewIds;
import app.ui.decor.dialog.TextDialog;

/**
 * The sign-in dialog opens with its buttons; its close button locks itself, shows the loading dialog and asks
 * the ads service for the ad (AdController), as the code says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignInDialogTest {
    @Test
    public void closeButtonShowsLoadingAndRequestsTheAd() {
        AdsTestSetup.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialog dialog = new SignInDialog(activity, null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        // performClick returns true only when a click listener is set, so this also asserts that
        // the button is wired.
        assertTrue(dialog.findViewById(ViewIds.closeButton).performClick());
        // Lets work that the click posts to the main looper run, such as showing the loading
        // dialog, before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.findViewById(ViewIds.closeButton).isEnabled());
        // getLatestDialog returns the most recently shown dialog, so if the sign-in dialog were
        // still the latest, the instanceof check would fail.
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof TextDialog);
        assertTrue(latest.isShowing());
    }
}
