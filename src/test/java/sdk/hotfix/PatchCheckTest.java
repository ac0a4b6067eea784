/*
 * Runs a full hot-fix check against its own test server. The test publishes patch bytes and starts
 * PatchLoader with an App built the way the application does it. It then feeds the patch version
 * in as a remote-config value and polls the main looper until Tinker's patch service is started.
 * The test expects one download, a file whose MD5 equals the version, and the service started with
 * that file's path. Finally it checks the 10-minute throttle on scheduleCheck by looking at
 * whether message 2 is posted on the worker's handler.
 */
package sdk.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.lib.service.TinkerPatchService;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.weldeza.stepcount.project.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.ads.text.base.StringTable;
import sdk.core.base.util.HashStrings;
import sdk.hotfix.patch.PatchLoader;
import sdk.hotfix.patch.impl.PatchWorker;
import sdk.service.core.bootstrap.SdkBootstrap;
import server.StandInServer;

/**
 * The hot-fix check: a patch version arriving in the remote config is downloaded from the server, verified
 * (its MD5 is the version) and handed to Tinker's patch service; a second check within 10 minutes is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PatchCheckTest {
    /**
     * A server of its own, started and pointed at by the app for each test, instead of extending
     * NetTestSupport.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start().useAsEndpoint();
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so the next test does not find a server already running.
        server.stop();
    }

    @Test
    public void remoteConfigVersionIsDownloadedVerifiedAndApplied() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Returns the version string; the later MD5 assertion requires it to equal the MD5 of
        // these bytes.
        String version = server.publishPatch("patch bytes of the next build".getBytes(StandardCharsets.UTF_8));

        // what App.onBaseContextAttached / onCreate do when the hot-fix flag is on
        PatchLoader.setup(new App(application, ShareConstants.TINKER_ENABLE_ALL, false, 0L, 0L, tinkerResult(application)));
        // setup must come before start, just as attach comes before onCreate in the application.
        PatchLoader.start();
        PatchWorker worker = PatchWorker.getInstance();

        // the remote config brings this build's patch version
        SdkBootstrap.update(Collections.singletonMap(worker.getProcessName() + StringTable.decode(""), version));

        // The expected download location: the patch directory, with a file named by
        // HashStrings.hash of the version.
        File patch = new File(PatchWorker.getPatchDir(application), HashStrings.hash(version));
        Intent started = null;
        long deadline = System.currentTimeMillis() + 10_000;
        // Each pass runs the main looper and takes the next started service; services of other
        // classes are skipped, and the search gives up after 10 real seconds.
        while (started == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(application).getNextStartedService();
            if (next != null && TinkerPatchService.class.getName().equals(next.getComponent().getClassName())) {
                started = next;
            }
            Thread.sleep(20);
        }
        // Exactly one download, so the check did not fetch the patch twice.
        assertEquals(1, server.getPatchDownloads());
        assertTrue(patch.isFile());
        assertEquals(version, SharePatchFileUtil.getMD5(patch));
        assertNotNull("Tinker's patch service was not started", started);
        // The file path reaches TinkerPatchService under the "patch_path_extra" key.
        assertEquals(patch.getAbsolutePath(), started.getStringExtra("patch_path_extra"));

        // the throttle: the check just made counts, the next one within 10 minutes is not scheduled
        worker.handler.removeMessages(2);
        worker.scheduleCheck();
        assertTrue(!worker.handler.hasMessages(2));
        // Moves the last check 10 minutes plus 1 ms into the past; for example, 600,001 ms elapsed
        // is just over the window, so the next call posts message 2.
        worker.lastCheckTime -= 10 * 60 * 1000L + 1;
        worker.scheduleCheck();
        assertTrue(worker.handler.hasMessages(2));
        // Runs the posted check so it does not stay pending.
        ShadowLooper.idleMainLooper();
    }

    /**
     * App's constructor needs Tinker's result intent, which TinkerApplication keeps in a private
     * field; this works only because the test application is a TinkerApplication.
     */
    private static Intent tinkerResult(Application application) throws Exception {
        Field field = TinkerApplication.class.getDeclaredField("tinkerResultIntent");
        field.setAccessible(true);
        return (Intent) field.get(application);
    }
}
