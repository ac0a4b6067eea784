/*
 * Collects the app's package, version code and name, channel and device key into one JSON object,
 * using the context and AppContextHolder.
 */
package base.stats.internal.store;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.common.base.AppContextHolder;

/** What every uploaded batch carries: the app, its version and channel, and the device key. */
public final class CommonParams {
    private CommonParams() {
    }

    public static JSONObject collect(Context context) {
        try {
            return new JSONObject().put("package", context.getPackageName())
                    .put("versionCode", AppContextHolder.getVersionCode())
                    .put("versionName", AppContextHolder.getVersionName())
                    .put("channel", AppContextHolder.getChannel())
                    .put("deviceKey", AppContextHolder.getDeviceKey());
        } catch (JSONException e) {
            // If any put throws, the caller gets an empty object rather than a partial one or an
            // exception.
            return new JSONObject();
        }
    }
}
