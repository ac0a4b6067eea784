package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.zip.ZipInputStream;

import app.core.feature.crash.CrashInit;
import app.crash.model.CrashReport2;
import app.util.CommonUtils;
import crashkit.core.callback.CrashCallback;
import org.crashrecovery.service.CrashDetailsActivity;
import org.crashrecovery.service.CrashUploadActivity;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    private Application app;
    private CrashHandler handler;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CrashHandler.installed = false; // statics outlive the test's Application: set the capture up for this one
        CrashInit.Companion.startSdk(app);
        handler = CrashHandler.instance;
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(handler.defaultHandler);
    }

    /** An uncaught exception (through handleCrash, which leaves the process alive) is recorded and opens the upload screen. */
    @Test
    public void uncaughtExceptionIsRecordedAndOpensTheUploadScreen() throws Exception {
        CrashCallback.Result action = handler.handleCrash(Thread.currentThread(), new IllegalStateException("boom"));

        assertEquals(CrashCallback.Result.DEFAULT, action); // then uncaughtException sleeps 3 s and kills the process
        assertNotEquals(0L, PrefsStore.getTimestamp(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashUploadActivity.class.getName(), started.getComponent().getClassName());
        CrashReport2 report = started.getParcelableExtra("");
        assertEquals(app.getPackageName() + ".crash", report.stackTrace);
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(report.crashInfo.getWriter().toByteArray()))) {
            assertEquals("java.lang.IllegalStateException", zip.getNextEntry().getName()); // the stack trace
            assertTrue(new String(zip.readAllBytes()).contains("IllegalStateException: boom"));
            assertEquals("", zip.getNextEntry().getName()); // the collectors' entries: all their names are hidden ("")
        }
    }

    /** Crashes within ten seconds of each other count up in the prefs; a slower one resets the count. */
    @Test
    public void quickRepeatsAreCounted() {
        String key = CommonUtils.getProcessName();
        handler.recordRecovery(60_000, false);
        assertEquals(0, PrefsStore.getInt(app, key, 0));
        handler.recordRecovery(2_000, true);
        handler.recordRecovery(3_000, true);
        assertEquals(2, PrefsStore.getInt(app, key, 0));
    }

    /** The collectors fill the report: stack trace, activity log, configuration dump. */
    @Test
    public void collectorsFillTheReport() {
        Robolectric.buildActivity(CrashDetailsActivity.class).setup();
        BackupArchive report = handler.createReport(Thread.currentThread(), new IllegalStateException("boom"));
        String text = new String(report.text());
        assertTrue(text.contains("IllegalStateException: boom"));
        assertTrue(text.contains("CrashDetailsActivity")); // activity log
        assertTrue(text.contains("fontScale=")); // configuration
        assertTrue(text.contains(app.getApplicationInfo().dataDir)); // app info (CrashInfoCollector)
    }
}
