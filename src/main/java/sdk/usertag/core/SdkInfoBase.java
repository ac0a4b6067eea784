package sdk.usertag.core;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.common.base.AppContextHolder;

/** Who asks for the user's tags: the app, its channel and version, and the device key. */
public class SdkInfoBase {
    public String getAppKey() {
        return AppContextHolder.getAppKey();
    }

    public String getChannel() {
        return AppContextHolder.getChannel();
    }

    public int getVersionCode() {
        return AppContextHolder.getVersionCode();
    }

    public String getDeviceKey() {
        return AppContextHolder.getDeviceKey();
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("appKey", getAppKey()).put("channel", getChannel())
                .put("versionCode", getVersionCode()).put("deviceKey", getDeviceKey());
    }
}
