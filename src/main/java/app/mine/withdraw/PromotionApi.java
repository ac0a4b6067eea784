/*
 * Declares two Retrofit POST endpoints of the promotion service; each sends its ArrayMap as the
 * request body and wraps its result in BaseResponse.
 */
package app.mine.withdraw;

import retrofit2.http.POST;

import retrofit2.Call;

import com.app.model.net.response.BaseResponse;

import android.util.ArrayMap;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

public interface PromotionApi {
    /**
     * Both withdraw requests use this endpoint and differ only in the body entries they add.
     */
    @POST("/promotion/task/relation_status")
    Call<BaseResponse<WithdrawEntity>> getRelationStatus(@retrofit2.http.Body ArrayMap<String, Object> params);

    @POST("/promotion/basic")
    Call<BaseResponse<AccountInfo>> getBasicInfo(@retrofit2.http.Body ArrayMap<String, Object> params);
}
