/*
 * Retrofit declaration of one POST call that sends a parameter map as the body and returns the
 * withdraw detail entity wrapped in BaseResponse.
 */
package app.withdraw.detail.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

import com.app.model.net.response.BaseResponse;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

public interface WithdrawInfoApi {

    @POST("/promotion/withdraw/infos")
    Call<BaseResponse<WithdrawDetailEntity>> getInfos(@Body ArrayMap<String, Object> params);

}
