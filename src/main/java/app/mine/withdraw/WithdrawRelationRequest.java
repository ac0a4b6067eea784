package app.mine.withdraw;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.common.net.response.ApiResponse;
import app.core.feature.text.StringCipher;
import app.core.network.request.BaseRequest;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

public final class WithdrawRelationRequest extends BaseRequest<WithdrawEntity> {
    @Override
    public Call<ApiResponse<WithdrawEntity>> newRequest(Retrofit client) {
        return client.create(PromotionApi.class).getRelationStatus(getParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put(StringCipher.decode(""), StringCipher.decode(""));
    }
}
