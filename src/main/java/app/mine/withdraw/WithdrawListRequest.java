/*
 * Posts a status chosen by the caller to the relation_status endpoint, expecting a WithdrawEntity
 * back.
 */
package app.mine.withdraw;

import retrofit2.Call;
import retrofit2.Retrofit;

import com.app.model.net.response.BaseResponse;
import app.ads.text.base.StringTable;
import app.base.data.request.BaseRequestHolder;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.bean.WithdrawEntity;

public final class WithdrawListRequest extends BaseRequestHolder<WithdrawEntity> {
    /**
     * Set once at construction, so an instance sends the same value on every call; null is stored
     * as given.
     */
    public final String status;

    public WithdrawListRequest(String status) {
        this.status = status;
    }

    @Override
    public Call<BaseResponse<WithdrawEntity>> createCall(Retrofit client) {
        return client.create(PromotionApi.class).getRelationStatus(getParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put(StringTable.decode(""), status);
    }
}
