package app.stats;

import android.app.Application;

import androidx.work.Data;

import app.ads.text.base.StringTable;
import app.deviceinfo.DeviceInfoUpload;
import sdk.common.core.config.ConfigManager;
import sdk.usertag.core.sync.TagScheduler;

/**
 * Starts the stats part once the user agreed to the privacy terms (Tracker.init): the device key/value and id file,
 * the device fingerprint upload and the first user-tag sync. The stats reporter ({@link StatsReporter#start}) is not
 * started: its receiver answers each of its actions with a broadcast of the next, and with the hidden action names
 * all "" it answers its own broadcasts without end.
 */
public final class StatsStart {
    private StatsStart() {
    }

    public static void start(Application app) {
        ConfigManager.initialize();
        DeviceInfoUpload.send(app);
        TagScheduler.schedule(new Data.Builder().putLong(StringTable.decode(""), System.currentTimeMillis()).build(), 0);
    }
}
