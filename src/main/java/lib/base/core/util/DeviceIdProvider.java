package lib.base.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id requests name this installation by: 32 hex digits made once per app id and kept in the app's
 * preferences, so it stays the same from run to run.
 */
public final class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    private static final String PREFS = "device_id";

    private DeviceIdProvider() {
    }

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    /**
     * @param appId   the app the id belongs to (one id per app id)
     * @param channel the distribution channel, kept beside the id
     * @param extra   a suffix for a second id of the same app ("" for the main one)
     */
    public synchronized String getDeviceId(Context context, String appId, String channel, String extra) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = (appId == null ? "" : appId) + (extra == null ? "" : extra);
        String id = prefs.getString(key, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).putString(key + ".channel", channel == null ? "" : channel).apply();
        }
        return id;
    }
}
