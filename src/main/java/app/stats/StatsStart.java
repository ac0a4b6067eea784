package app.stats;

import android.app.Application;

import androidx.work.Data;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.text.base.StringTable;
import app.deviceinfo.DeviceInfoUpload;
import sdk.common.base.AppContextHolder;
import sdk.common.core.config.ConfigManager;
import sdk.usertag.core.sync.TagScheduler;

/**
 * Starts the stats part once the user agreed to the privacy terms (Tracker.init): the device key/value and id file,
 * the stats reporter and its queues, the device fingerprint upload and the first user-tag sync.
 */
public final class StatsStart {
    private StatsStart() {
    }

    public static void start(Application app) {
        ConfigManager.initialize();
        try {
            StatsReporter.getInstance().start(new JSONObject()
                    .put("versionCode", AppContextHolder.getVersionCode())
                    .put("uploadPath", StringTable.decode(""))
                    .toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        DeviceInfoUpload.send(app);
        TagScheduler.schedule(new Data.Builder().putLong(StringTable.decode(""), System.currentTimeMillis()).build(), 0);
    }
}
