/*
 * Runs DownloadManager end to end. enqueue stores a DownloadTask in the ConfigStore singleton and
 * asks for NotificationService; the test builds and starts that service itself, then polls the
 * task until it reaches a final status or ten seconds pass. One test checks the bytes on disk, the
 * finished state and the completion notification; the other checks that a missing file records
 * 404. The @Before step must run before any enqueue, so that both singletons bind to this test's
 * Application.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import app.download.core.ConfigStore;
import app.download.core.DownloadTask;
import app.download.core.NotificationService;
import app.download.core.SyncScheduler;
import server.NetTestSupport;

/** Downloads from the server stand-in through DownloadManager, its download service and thread. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DownloadManagerTest extends NetTestSupport {

    /** The download store and scheduler are per process: a fresh one for this test's Application. */
    @Before
    public void freshStore() throws Exception {
        // Reflection sets each class's static instance field to null, so the next getInstance
        // builds a new object for the current Application instead of reusing one from an earlier
        // test.
        for (Class<?> c : new Class<?>[]{ConfigStore.class, SyncScheduler.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Enqueues, runs the service the enqueue started (as the system would) and waits for the task's end. */
    private DownloadTask download(DownloadManager manager, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long id = manager.enqueue(app, server.getEndpoint() + name, name, "Update", false, true);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Robolectric doesn't run a started service by itself, so the test builds it with the
        // captured intent and calls startCommand, as the system would.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        DownloadTask task = ConfigStore.getInstance(app).getTask(id);
        long deadline = System.currentTimeMillis() + 10_000;
        // The download runs on its own thread; each pass idles the main looper so posted updates
        // are delivered, and once the 10 s deadline passes, the task is returned in whatever state
        // it reached.
        while (task.status < DownloadTask.STATUS_SUCCESSFUL && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return task;
    }

    @Test
    public void fileDownloadsToDiskWithItsNotification() throws Exception {
        // Each byte is i*7 truncated to 8 bits, so the content varies along the file and a
        // misplaced or missing chunk breaks the array comparison.
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        server.publish("app-2.apk", bytes);
        DownloadManager manager = new DownloadManager();

        DownloadTask task = download(manager, "app-2.apk");

        // The message joins the URL and the failure text, so a failed status shows why it failed.
        assertEquals(task.url + " " + task.failMessage, DownloadTask.STATUS_SUCCESSFUL, task.status);
        assertArrayEquals(bytes, Files.readAllBytes(new File(task.filePath).toPath()));
        assertTrue(manager.getState(task.id).finished);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The completion notification is posted under the task id, cast to int.
        Notification done = shadowOf(nm).getNotification((int) task.id);
        assertNotNull(done);
        assertEquals("Update", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("app-2.apk", done.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void missingFileFailsWithTheServersCode() throws Exception {
        DownloadTask task = download(new DownloadManager(), "missing.apk");

        assertEquals(DownloadTask.STATUS_FAILED, task.status);
        assertEquals(404, task.errorCode);
        // errorCode and httpCode are separate fields; for a missing file, both hold the server's
        // 404.
        assertEquals(404, task.httpCode);
    }
}
