/*
 * Base class for JSON API responses. parse first checks the envelope, then passes the raw body to
 * the subclass's parseData. An empty or malformed body becomes ApiException -4115. A non-zero
 * result code is reported to Bridge's error listener and then thrown.
 */
package sdk.core.service.http;

import app.ads.text.base.StringTable;

import sdk.open.core.module.bridge.Bridge;
import app.net.api.task.ResponseParser;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiResponseParser<T> implements ResponseParser<T> {
    public String errorMessage;
    public JSONObject json;
    public int resultCode;
    public Context context;

    public ApiResponseParser(Context context) {
        // Stores the application context, so the parser does not hold a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public T parse(boolean httpSuccess,
                   String body) throws ApiException {
        if (TextUtils.isEmpty(body)) {
            throw new ApiException(-4115, StringTable.decode(""));
        }

        try {
            json = new JSONObject(body);
            // The default of -4112 is accepted like 0, so a body with no code still reaches
            // parseData.
            resultCode = json.optInt(StringTable.decode(""), -4112);
            errorMessage = json.optString(StringTable.decode(""));

            // -4112 means the result code is missing from the response
            if (resultCode != 0 && resultCode != -4112) {
                if (Bridge.getErrorListener() != null) {
                    Bridge.getErrorListener().onError(context, resultCode, errorMessage);
                }
                // Example: a resultCode of 1001 notifies the listener, then throws
                // ApiException(1001, message), and parseData is skipped.
                throw new ApiException(resultCode, errorMessage);
            }
        } catch (JSONException e) {
            // An ApiException from the result-code check passes through, because only
            // JSONException is caught here.
            throw new ApiException(-4115, "");
        }

        return parseData(body);
    }

    public abstract T parseData(String body) throws ApiException;
}
