/*
 * Builds the call that posts this holder's parameters to the promotion basic-info endpoint.
 */
package app.mine.withdraw;

import retrofit2.Call;
import retrofit2.Retrofit;

import com.app.model.net.response.BaseResponse;
import app.base.data.request.BaseRequestHolder;

import com.weldeza.bridge.mine.bean.AccountInfo;

public final class AccountInfoRequest extends BaseRequestHolder<AccountInfo> {
    @Override
    public Call<BaseResponse<AccountInfo>> createCall(Retrofit client) {
        // There is no fillParams override here, so only what the base holder supplies is sent.
        return client.create(PromotionApi.class).getBasicInfo(getParams());
    }
}
