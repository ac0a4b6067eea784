/*
 * Turns the tag server's JSON reply body into a TagResult for the request runner. A code other
 * than 1, or a missing data object, gives null tags, hash 0 and a null id, but the message is
 * still carried. Otherwise the entries of the tags object are copied as strings, in the order
 * keys() yields them.
 */
package sdk.usertag.remote.api;

import android.content.Context;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import sdk.request.RequestRunner;

/** Reads the tag server's reply: {"code": 1, "message", "data": {"tags": {...}, "tagHash", "tagId"}}. */
public final class TagClient implements RequestRunner.Parser<TagResult> {
    private final Context context;

    public TagClient(Context context) {
        this.context = context;
    }

    @Override
    public TagResult parse(String body) throws Exception {
        JSONObject reply = new JSONObject(body);
        String message = reply.optString("message");
        JSONObject data = reply.optJSONObject("data");
        if (reply.optInt("code") != 1 || data == null) {
            return new TagResult(null, 0, null, message);
        }
        Map<String, String> tags = new LinkedHashMap<>();
        JSONObject json = data.optJSONObject("tags");
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                tags.put(key, json.optString(key));
            }
        }
        // The null fallback keeps a missing tagId null rather than turning it into an empty
        // string.
        return new TagResult(tags, data.optInt("tagHash"), data.optString("tagId", null), message);
    }
}
