/*
 * Retrofit service with one POST to /promotion/content/v2; the ArrayMap is sent as the request
 * body through the configured converter and the reply is wrapped in BaseResponse<Object>.
 */
package promotion.api;

import retrofit2.http.POST;

import retrofit2.Call;

import com.app.model.net.response.BaseResponse;

import android.util.ArrayMap;

public interface PromotionApi {

    @POST("/promotion/content/v2")
    Call<BaseResponse<Object>> content(@retrofit2.http.Body ArrayMap<String, Object> params);

}
