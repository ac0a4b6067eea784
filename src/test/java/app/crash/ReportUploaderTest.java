/*
 * Builds a real crash report through CrashHandler and passes it to ReportUploader, checking that
 * neither the full upload nor the raw post reaches the test server. Each test calls the crash
 * helper first, because the helper installs the crash capture for the current Application and then
 * restores the default handler.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;

import app.backup.BackupArchive;
import app.backup.CrashHandler;
import app.backup.ReportPayload;
import app.core.feature.crash.CrashInit;
import app.crash.model.CrashReport2;
import app.crash.model.ReportUploader;
import app.util.CommonUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.NetTestSupport;

@RunWith(RobolectricTestRunner.class)
public class ReportUploaderTest extends NetTestSupport {

    private CrashReport2 crash(Application app) {
        CrashHandler.installed = false; // statics outlive the test's Application: set the capture up for this one
        CrashInit.Companion.startSdk(app);
        // Puts back the handler that CrashHandler kept, so uncaught-exception handling doesn't
        // stay pointed at the crash capture once setup is done.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance.defaultHandler);
        // The exception is passed in directly and never thrown, so the test thread keeps running
        // while the archive is built.
        BackupArchive archive = CrashHandler.instance.createReport(Thread.currentThread(), new IllegalStateException("boom"));
        // Wraps the archive into a CrashReport2 of type CRASH, using the handler instance's
        // configuration.
        return CrashHandler.buildReport(CommonUtils.ReportType.CRASH, archive, CrashHandler.getConfig(CrashHandler.instance));
    }

    /** The uploader names its charset with a hidden string (""): Charset.forName throws, nothing is sent, the report stays. */
    @Test
    public void hiddenCharsetStopsTheUploadAndKeepsTheReport() {
        Application app = RuntimeEnvironment.getApplication();
        CrashReport2 report = crash(app);
        // The exception escapes uploadPending, so the upload stops before anything is sent.
        assertThrows(IllegalCharsetNameException.class, () -> new ReportUploader(app, report).uploadPending());
        assertTrue(server.getCrashReports().isEmpty());
        // The session directory is still on disk, so the failed upload deleted nothing.
        assertTrue(report.crashInfo.sessionDir.exists());
    }

    /** The post names its User-Agent header with a hidden string (""), which OkHttp refuses: it fails before the network. */
    @Test
    public void postFailsOnTheHiddenHeaderName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashReport2 report = crash(app);
        ReportPayload zip = report.crashInfo.read(app, true);
        // The body and the header are each Base64-encoded, then joined body first to form the
        // request text.
        String form = ReportUploader.base64EncodeBytes(zip.body) + ReportUploader.base64EncodeBytes(zip.header);
        // US-ASCII is enough here, because Base64 output contains only ASCII characters.
        RequestBody body = RequestBody.create(MediaType.parse(""), form.getBytes(StandardCharsets.US_ASCII));
        ReportUploader.ReportPayload target = new ReportUploader.ReportPayload(report.processName, "", "");

        assertFalse(ReportUploader.post(body, target));
        // A request count of zero shows the failure happened before any connection was made.
        assertEquals(0, server.getRequestCount());
    }
}
