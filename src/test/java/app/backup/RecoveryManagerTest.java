/*
 * Checks report housekeeping and re-sending against the app's recovery directory. Each report is
 * an empty file named by a Unix time in seconds. ReportManager prunes and lists these files, and
 * RecoveryManager starts CrashRecoveryService when reports exist on a connected Wi-Fi network. The
 * second test relies on checkAndRecover remembering its last start, since a second call straight
 * after it starts nothing.
 */
package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;

import app.config.RecoveryConfig;
import app.core.feature.crash.CrashInit$Companion$Config;
import org.crashrecovery.service.CrashRecoveryService;

@RunWith(RobolectricTestRunner.class)
public class RecoveryManagerTest {

    /**
     * createNewFile returns false when the name already exists, so two reports with the same
     * seconds value fail the test here.
     */
    private static void report(File dir, long seconds) throws Exception {
        assertTrue(new File(dir, String.valueOf(seconds)).createNewFile());
    }

    /** Stored reports older than 5 days go; of the rest the newest 9 stay (room for the next, 10 at most). */
    @Test
    public void storedReportsExpire() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = CrashFiles.getRecoveryDir(app);
        long now = System.currentTimeMillis() / 1000;
        // Six days old, beyond the five-day limit, so this file must be deleted by the pruning.
        report(dir, now - 6 * 24 * 3600);
        // Eleven more files for i = 0..10, aged 0 to 200 000 s (about 2.3 days), all inside five
        // days; keeping 9 therefore drops the two oldest, i = 9 and 10.
        for (int i = 0; i < 11; i++) {
            report(dir, now - i * 20_000); // names in seconds, 10 000 s apart at least: the sort drops 4 digits (hidden suffix "")
        }
        ReportManager.deleteExpiredInDir(app);
        List<File> left = ReportManager.listReportsInDir(app);
        assertEquals(9, left.size());
        // The list is expected oldest first, so index 8, the last of the nine, is the newest file,
        // the one named now.
        assertEquals(String.valueOf(now), left.get(8).getName());
    }

    /** With stored reports on Wi-Fi the recovery service is started to re-send them, at most once an hour. */
    @Test
    public void storedReportsAreResent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports an active, connected Wi-Fi network, which the re-send check needs
        // before it starts the service.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        report(CrashFiles.getRecoveryDir(app), System.currentTimeMillis() / 1000);
        RecoveryManager manager = new RecoveryManager(app, new RecoveryConfig(app, new CrashInit$Companion$Config()));

        manager.checkAndRecover();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CrashRecoveryService.class.getName(), service.getComponent().getClassName());
        // The second call comes within the hour of the first start, so no service is queued and
        // getNextStartedService returns null.
        manager.checkAndRecover();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
