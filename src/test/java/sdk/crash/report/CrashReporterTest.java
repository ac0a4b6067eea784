package sdk.crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.backup.CrashHandler;
import app.core.feature.crash.CrashInit;
import app.crash.model.CrashReport2;
import org.crashrecovery.service.CrashUploadActivity;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    /** The app's start (App.onCreate → CrashInit.startSdk → CrashReporter.init) sets up the crash capture. */
    @Test
    public void appStartInstallsTheCrashHandler() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(CrashInit.isBugInitialized());
        assertNotNull(CrashHandler.instance);
        assertTrue(CrashHandler.startTimeSeconds > 0);
        assertTrue(CrashReporter.shouldReport(app.getPackageName()));
    }

    /** A caught exception reported goes to the upload screen as a directly reported one (its class prefix is hidden: ""). */
    @Test
    public void reportedExceptionOpensTheUploadScreen() {
        Application app = RuntimeEnvironment.getApplication();
        CrashHandler.installed = false; // statics outlive the test's Application: set the capture up for this one
        CrashInit.Companion.startSdk(app);
        CrashReporter.reportException(new IllegalArgumentException("caught"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashUploadActivity.class.getName(), started.getComponent().getClassName());
        CrashReport2 report = started.getParcelableExtra("");
        assertTrue(report.stackTrace.endsWith(".direct"));
        assertTrue(new String(report.crashInfo.text()).contains("caught"));
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance.defaultHandler);
    }
}
