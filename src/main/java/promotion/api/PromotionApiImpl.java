/*
 * Request holder for the promotion content call: createCall builds the PromotionApi proxy from the
 * Retrofit it receives and posts the params held by BaseRequestHolder. setParams only null-checks
 * before storing through the base class, and fillParams adds no entries of its own.
 */
package promotion.api;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.ads.text.base.StringTable;
import com.app.model.net.response.BaseResponse;
import app.base.data.request.BaseRequestHolder;

import android.util.ArrayMap;

public final class PromotionApiImpl extends BaseRequestHolder<Object> {

    /**
     * The int argument is ignored.
     */
    public PromotionApiImpl(int i) {
    }

    @Override
    public Call<BaseResponse<Object>> createCall(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, StringTable.decode(""));
        // A new proxy is created on each call; the body is whatever getParams holds at that
        // moment.
        return retrofit.create(PromotionApi.class).content(getParams());
    }

    @Override
    public void setParams(ArrayMap<String, Object> arrayMap) {
        Intrinsics.checkNotNullParameter(arrayMap, StringTable.decode(""));
        super.setParams(arrayMap);
    }

    @Override
    public void fillParams(ArrayMap<String, Object> arrayMap) {
        // Null-checks the map and leaves it unchanged.
        Intrinsics.checkNotNullParameter(arrayMap, StringTable.decode(""));
    }
}
