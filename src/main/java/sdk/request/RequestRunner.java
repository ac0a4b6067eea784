package sdk.request;

import android.content.Context;

import com.base.net.NetConfigHolder;

import NORVIVO.D0ODDDCC.request.ApiRequest;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one upload request (a NORVIVO ApiRequest: its URL, headers and encoded body) on the calling thread over the
 * app's OkHttp client, with the request as its interceptor, and parses the reply body.
 */
public final class RequestRunner<T> {
    /** Turns a reply body into the result. */
    public interface Parser<T> {
        T parse(String body) throws Exception;
    }

    private final Context context;
    private final ApiRequest request;
    private final Parser<T> parser;

    public RequestRunner(Context context, ApiRequest request, Parser<T> parser) {
        this.context = context;
        this.request = request;
        this.parser = parser;
    }

    public TaskResult<T> execute() {
        try {
            Request.Builder builder = new Request.Builder().url(request.getHttpUrl());
            request.prepare();
            request.decorate(context, builder);
            request.attachBody(builder);
            OkHttpClient client = NetConfigHolder.Companion.getClient().getClient().newBuilder()
                    .addInterceptor(request).build();
            try (Response response = client.newCall(builder.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return new TaskResult<>(response.code(), null);
                }
                return new TaskResult<>(0, parser.parse(response.body().string()));
            }
        } catch (Exception e) {
            return new TaskResult<>(-1, null);
        } finally {
            request.reset();
        }
    }
}
