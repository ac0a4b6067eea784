/*
 * Builds the promotion-home call by getting a PromotionApi proxy from the given Retrofit client
 * and passing the holder's params as the body.
 */
package app.lifecycle.promotion;

import retrofit2.Retrofit;
import retrofit2.Call;

import com.app.model.net.response.BaseResponse;
import app.base.data.request.BaseRequestHolder;

import com.weldeza.bridge.coin.TaskInfoEntity;

public final class PromotionHomeRequest extends BaseRequestHolder<TaskInfoEntity> {

    @Override
    public Call<BaseResponse<TaskInfoEntity>> createCall(Retrofit client) {
        // The returned Call is lazy, so nothing is sent until it is executed or enqueued.
        return client.create(PromotionApi.class)
                .promotionHome(getParams());
    }
}
