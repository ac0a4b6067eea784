package app.mine.withdraw;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.core.common.net.response.ApiResponse;
import app.core.network.request.BaseRequest;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountInfoRequest extends BaseRequest<AccountInfo> {
    @Override
    public Call<ApiResponse<AccountInfo>> newRequest(Retrofit client) {
        return client.create(PromotionApi.class).getBasicInfo(getParams());
    }
}
