/*
 * Declares one Retrofit POST to /promotion/home that sends the params map as the JSON body and
 * expects a BaseResponse wrapping a TaskInfoEntity.
 */
package app.lifecycle.promotion;

import retrofit2.http.POST;
import retrofit2.Call;

import android.util.ArrayMap;

import com.app.model.net.response.BaseResponse;

import com.weldeza.bridge.coin.TaskInfoEntity;

public interface PromotionApi {

    // 推广首页 /promotion/home
    @POST("/promotion/home")
    Call<BaseResponse<TaskInfoEntity>> promotionHome(
            @retrofit2.http.Body ArrayMap<String, Object> params);
}
