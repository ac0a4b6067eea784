package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.crash.model.CrashDialog;
import app.crash.model.CrashReport2;
import org.crashrecovery.service.CrashDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class CrashDialogTest {

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Shows the dialog with its public fields set: CrashDialog.show puts the report and the dialog type into the
     * arguments under two hidden keys (both ""), so the type overwrites the report and onCreateDialog calls System.exit.
     */
    private static AlertDialog show(Activity activity, int type, CrashReport2 report) {
        CrashDialog dialog = new CrashDialog();
        dialog.config = report;
        dialog.dialogType = type;
        dialog.show(activity.getFragmentManager(), "crash" + type);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) dialog.getDialog();
    }

    private static Activity host() {
        return Robolectric.buildActivity(CrashDetailsActivity.class).setup().get();
    }

    /** The upload screen asks whether to send the report; "details" opens the crash details. */
    @Test
    public void asksAndShowsDetails() {
        CrashReport2 report = new CrashReport2();
        report.packageName = "com.pandroid.rllccts";
        Activity activity = host();
        AlertDialog ask = show(activity, 1, report);
        assertEquals("com.pandroid.rllccts has stopped. Send a crash report to help fix it?", message(ask));
        assertEquals("Send report", ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrashDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("com.pandroid.rllccts", details.getStringExtra(""));
    }

    /** Uploading, then sent or failed: the last offers restart, which starts the app anew and ends this screen. */
    @Test
    public void uploadingSentFailedAndRestart() {
        Application app = RuntimeEnvironment.getApplication();
        CrashReport2 report = new CrashReport2();
        report.packageName = app.getPackageName();
        Activity activity = host();

        assertEquals("Sending the crash report…", message(show(activity, 2, report)));
        assertTrue(message(show(activity, 3, report)).endsWith("was sent. Thank you!"));
        AlertDialog failed = show(activity, 4, report);
        assertTrue(message(failed).contains("could not be sent"));

        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
        assertTrue(activity.isFinishing());
    }
}
