package sdk.analytics.internal.reporting;

import org.json.JSONException;
import org.json.JSONObject;

/** The stats reporter's start configuration (JSON): the app's version code and the upload path of the events. */
public final class ConfigJson {
    private final JSONObject json;

    public ConfigJson(String text) throws JSONException {
        json = new JSONObject(text == null || text.isEmpty() ? "{}" : text);
    }

    public int getVersionCode() {
        return json.optInt("versionCode");
    }

    /** The path (below the endpoint) the event batches are posted to. */
    public String getUploadPath() {
        return json.optString("uploadPath");
    }
}
