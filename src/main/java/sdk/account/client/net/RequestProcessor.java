package sdk.account.client.net;

import java.io.IOException;

import app.net.api.task.Transformer;
import okhttp3.Request;
import okhttp3.Response;

/** A step of an account request: adds the auth headers to the request going out (null keeps it as it is). */
public abstract class RequestProcessor implements Transformer<Request, Response> {

    public abstract String handleText(String text);

    public abstract Request addAuthHeaders(Request originalRequest);

    @Override
    public Request reverse(Request request) throws IOException {
        return addAuthHeaders(request);
    }

    @Override
    public Response transform(Response response) throws IOException {
        return response;
    }
}
