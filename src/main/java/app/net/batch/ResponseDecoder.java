/*
 * Parses the text of a batch upload reply as JSON and passes it on only when it is accepted; any
 * other reply ends in an exception.
 */
package app.net.batch;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;

import sdk.request.RequestRunner;

/** Reads the server's answer to a batch: {"code": 1, ...} means taken; anything else fails the upload. */
public final class ResponseDecoder implements RequestRunner.Parser<JSONObject> {
    private final Context context;
    private final RequestBatch batch;

    public ResponseDecoder(Context context, RequestBatch batch) {
        this.context = context;
        this.batch = batch;
    }

    @Override
    public JSONObject parse(String body) throws Exception {
        // Text that is not a JSON object throws JSONException here, which also fails the upload.
        JSONObject reply = new JSONObject(body);
        // optInt gives 0 when "code" is missing or not a number, so such replies count as refused
        // too.
        if (reply.optInt("code") != 1) {
            throw new IOException("batch " + batch.id + " refused: " + reply.optString("message"));
        }
        return reply;
    }
}
