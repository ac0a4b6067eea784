/*
 * Drives start-up under Robolectric. The launcher's next started intent is fed into
 * SplashActivity, the latest dialog is checked for consent, and clicks on that dialog's views
 * decide which activity starts next. The first test needs its steps in order: a second
 * SplashActivity built from the same intent must read the consent that the agree click stored. The
 * @Before hook runs before each test, so both tests begin with the dialog even when the other test
 * ran first.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.common.util.launch.LaunchActivity;
import com.pandroid.rllccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.text.base.StringTable;
import app.ads.text.content.tables.AdViewManager;
import app.core.common.storage.MmkvStore;
import app.core.dialog.PrivacyDialog;

/** The splash shows the consent dialog on a first start; accepting it is remembered and leads home. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {

    // a first start: no consent stored (the key-value store outlives a test)
    @Before
    public void firstStart() {
        MmkvStore.companion.putBoolean(StringTable.resolve(""), false);
    }

    /**
     * Returns the next intent the activity started, as recorded by its Robolectric shadow, or null
     * when none was started. Each intent is taken off the shadow's queue, so a later call sees
     * only activities started after the earlier one.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void consentIsAskedOnceAndRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        // the launcher's activity hands on to the splash
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent resolved from the manifest's launcher entry must name LaunchActivity,
        // or the chain below would start from the wrong screen.
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        LaunchActivity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        Intent toSplash = next(launcher);
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        // first start: the consent dialog, with its message and links
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // getLatestDialog returns the most recently created dialog, so it is read right after the
        // splash is set up, before any other dialog can be made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.ui_consent_link);
        // The link text only has to contain the agreement label, so other wording around it may
        // change without breaking the test.
        assertTrue(message.getText().toString().contains(app.getString(R.string.ui_user_agreement_label)));
        assertNull("no page before consent", next(splash));

        // the user agrees
        View agree = dialog.findViewById(R.id.ui_consent_confirm);
        // performClick returns true only when a click listener is set, so this also proves the
        // agree button is wired.
        assertTrue(agree.performClick());
        // Runs the work the click posted to the main thread, such as the dismiss and the start of
        // the next activity, before either is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent home = next(splash);
        assertNotNull(home);
        assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the ads service was told the home page: its ad views' tracker follows MainActivity2
        assertEquals(MainActivity2.class, AdViewManager.tracker.targetClass);

        // the next start remembers it: no dialog, straight home
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // Either no new dialog was created, so the latest is still the first one, or the newest
        // one is not showing. Both mean the second start skipped the consent prompt.
        assertTrue(ShadowDialog.getLatestDialog() == dialog || !ShadowDialog.getLatestDialog().isShowing());
        Intent homeAgain = next(again);
        assertEquals(MainActivity2.class.getName(), homeAgain.getComponent().getClassName());
    }

    @Test
    public void decliningTwiceClosesTheApp() {
        // Built without an intent, unlike the first test. The consent dialog must still show,
        // which depends on the @Before reset.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.findViewById(R.id.ui_consent_cancel).performClick());
        // The first decline opens a second dialog, so the latest dialog must now be a different
        // instance that is showing.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement != privacy && agreement.isShowing());
        assertTrue(agreement.findViewById(R.id.ui_consent_cancel).performClick());
        assertTrue(splash.isFinishing());
        // Finishing with no started activity means the second decline closes the app instead of
        // going home.
        assertNull(next(splash));
    }
}
