package net.jalvovia.logging;

import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.DDQCQ0CCQ.QCD0_2;

import app.core.network.request.ApiRequest;
import app.ads.text.base.StringTable;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {

    public final ApiRequest<?> apiRequest;

    public HeaderInterceptor(ApiRequest<?> apiRequest) {
        D0DU_2.CD(apiRequest, StringTable.decode(""));
        this.apiRequest = apiRequest;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        D0DU_2.CD(chain, StringTable.decode(""));
        return chain.proceed(this.applyHeaders(chain.request()));
    }

    // Copies the headers configured on the request, with trimmed names, onto the outgoing call.
    public final Request applyHeaders(Request request) {
        ApiRequest.RequestConfig config = this.apiRequest.getParams().getRequestConfig();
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
            for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                D0DU_2.UCDQ(key, StringTable.decode(""));
                String name = QCD0_2.DC0QCCQ(key).toString();
                D0DU_2.UCDQ(value, StringTable.decode(""));
                builder.addHeader(name, value);
            }
            RequestBody body = request.body();
            builder.method(request.method(), body);
            request = builder.build();
        }
        return request;
    }
}
