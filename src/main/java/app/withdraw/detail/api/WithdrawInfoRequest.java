/*
 * Builds the withdraw info call. createCall makes a WithdrawInfoApi from the given Retrofit and
 * passes it the map from getParams. fillParams puts two fixed integer values, 1 and 10, into the
 * map, so no caller input changes them.
 */
package app.withdraw.detail.api;

import retrofit2.Retrofit;
import retrofit2.Call;

import app.base.data.request.BaseRequestHolder;
import app.ads.text.base.StringTable;
import com.app.model.net.response.BaseResponse;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

public final class WithdrawInfoRequest extends BaseRequestHolder<WithdrawDetailEntity> {

    @Override
    public Call<BaseResponse<WithdrawDetailEntity>> createCall(Retrofit httpManager) {
        return httpManager.create(WithdrawInfoApi.class).getInfos(getParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put(StringTable.decode(""), 1);
        params.put(StringTable.decode(""), 10);
    }

}
