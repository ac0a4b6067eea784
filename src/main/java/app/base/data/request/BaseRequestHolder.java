package app.base.data.request;

import kotlin.jvm.internal.Intrinsics;

import D0ODDDCC.DODOUCCD_2;

import app.base.model.state.wrapper.Resource;
import app.base.net.call.Request2;
import app.base.net.core.Call;
import app.base.net.core.remote.factory.RemoteCallFactory;
import app.ads.text.base.StringTable;

import android.util.ArrayMap;

public abstract class BaseRequestHolder<T> extends UrlEncoder<Resource<T>> {
    @Override
    public Call<Resource<T>> createCall() {
        return new RemoteCallFactory<Resource<T>>() {
            @Override
            public D0ODDDCC.ODQ0U_2<Resource<T>> create(DODOUCCD_2 request) {
                Intrinsics.CD(request, StringTable.decode(""));
                return BaseRequestHolder.this.createCallback(request);
            }
        }.build();
    }

    public abstract D0ODDDCC.ODQ0U_2<Resource<T>> createCallback(DODOUCCD_2 request);

    @Override
    public Request2.RequestConfig createParams() {
        Request2.RequestConfig params = new Request2.RequestConfig();
        fillParams(params.getParams2());
        return params;
    }

    public void fillParams(ArrayMap<String, Object> params) {
        Intrinsics.CD(params, StringTable.decode(""));
    }
}
