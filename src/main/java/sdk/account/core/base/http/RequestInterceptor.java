/*
 * Copies every header of each account-server reply into SessionStore's shared extras, replacing
 * the previous map each time, and passes the reply on unchanged.
 */
package sdk.account.core.base.http;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.net.api.task.Transformer;
import auth.sdk.net.api.request.SessionStore;
import okhttp3.Request;
import okhttp3.Response;

/** Keeps the account server's reply headers (session ticket, last login time, app name) for the reply's parser. */
public class RequestInterceptor implements Transformer<Request, Response> {
    public final Context context;

    public RequestInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request reverse(Request request) {
        // Only the reply is handled here; no new outgoing request is built.
        return null;
    }

    @Override
    public Response transform(Response response) {
        if (response != null) {
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                // OkHttp's header(name) gives the last value, so a header sent twice keeps only
                // one entry.
                headers.put(name, response.header(name));
            }
            SessionStore.getInstance().setExtras(headers);
        }
        return response;
    }
}
