/*
 * Base for requests whose result is a BaseResponse<T>. A subclass supplies the Retrofit call for a
 * given Retrofit instance, and this class wraps it in a CallAdapter. It also builds the request
 * config, whose parameter map subclasses fill.
 */
package app.base.data.request;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import com.app.model.net.response.BaseResponse;
import app.net.request.Request2;
import app.ads.net.call.Call;
import app.ads.net.call.retrofit.adapter.CallAdapter;
import app.ads.text.base.StringTable;

import android.util.ArrayMap;

public abstract class BaseRequestHolder<T> extends UrlEncoder<BaseResponse<T>> {
    @Override
    public Call<BaseResponse<T>> createCall() {
        return new CallAdapter<BaseResponse<T>>() {
            @Override
            public retrofit2.Call<BaseResponse<T>> adapt(Retrofit request) {
                Intrinsics.checkNotNullParameter(request, StringTable.decode(""));
                return BaseRequestHolder.this.createCall(request);
            }
        }.create();
    }

    public abstract retrofit2.Call<BaseResponse<T>> createCall(Retrofit request);

    @Override
    public Request2.RequestConfig createParams() {
        Request2.RequestConfig params = new Request2.RequestConfig();
        fillParams(params.getParams2());
        return params;
    }

    /**
     * The default adds no entries; overrides put parameters into the map that createParams then
     * returns inside the config.
     */
    public void fillParams(ArrayMap<String, Object> params) {
        Intrinsics.checkNotNullParameter(params, StringTable.decode(""));
    }
}
