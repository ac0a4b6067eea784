/*
 * Holds one upload batch, a copy of the given events plus channel, common params and kind under a
 * random id, and turns it into the JSON object that is sent.
 */
package app.net.batch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import data.stats.model.StatsEvent;

/** One batch of queued events (at most 100), with the common parameters, as it is uploaded. */
public final class RequestBatch {
    /**
     * A new random id for each instance; ResponseDecoder puts it in its refusal message.
     */
    public final String id = UUID.randomUUID().toString();
    public final List<StatsEvent> events;
    public final String channel;
    public final JSONObject params;
    public final int kind;

    public RequestBatch(List<StatsEvent> events, String channel, JSONObject params, int kind) {
        // Copied, so later changes to the caller's list do not alter the batch.
        this.events = new ArrayList<>(events);
        this.channel = channel;
        this.params = params;
        this.kind = kind;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray list = new JSONArray();
        for (StatsEvent event : events) {
            list.put(event.toJson());
        }
        // Events keep their list order; org.json drops a key whose value is null, so a null
        // channel or params is simply left out.
        return new JSONObject().put("id", id).put("channel", channel).put("kind", kind).put("params", params)
                .put("events", list);
    }
}
