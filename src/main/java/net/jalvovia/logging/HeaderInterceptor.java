/*
 * Adds headers taken from a Request2 configuration to each outgoing OkHttp call before passing the
 * call down the chain. The interceptor keeps the Request2 it was built with, and intercept hands
 * chain.request() to applyHeaders and proceeds with whatever that returns. When the config or its
 * header map is null or empty, the original request passes through unchanged.
 */
package net.jalvovia.logging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.net.request.Request2;
import app.ads.text.base.StringTable;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    /**
     * Its params config is read again on every intercept call, so header changes made there apply
     * to later calls.
     */
    public final Request2<?> apiRequest;

    public HeaderInterceptor(Request2<?> apiRequest) {
        Intrinsics.checkNotNullParameter(apiRequest, StringTable.decode(""));
        this.apiRequest = apiRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, StringTable.decode(""));
        return chain.proceed(this.applyHeaders(chain.request()));
    }

    // Copies the headers configured on the request, with trimmed names, onto the outgoing call.
    public final Request applyHeaders(Request request) {
        Request2.RequestConfig config = this.apiRequest.getParams().getConfig();
        Map headers = null;
        if (config != null) {
            headers = config.getHeaders();
        }
        boolean hasHeaders = false;
        if (headers != null && !headers.isEmpty()) {
            hasHeaders = true;
        }
        if (hasHeaders) {
            Request.Builder builder = request.newBuilder();
            // addHeader appends rather than replaces, so a name already on the request ends up
            // carrying both values.
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                Intrinsics.checkNotNullExpressionValue(key, StringTable.decode(""));
                // Only the name is trimmed, so " X-Id " becomes "X-Id", while the value is passed
                // on exactly as stored.
                String name = StringsKt.trim(key).toString();
                Intrinsics.checkNotNullExpressionValue(value, StringTable.decode(""));
                builder.addHeader(name, value);
            }
            RequestBody body = request.body();
            // Re-applies the original method and body so the rebuilt request keeps them alongside
            // the added headers.
            builder.method(request.method(), body);
            request = builder.build();
        }
        return request;
    }
}
