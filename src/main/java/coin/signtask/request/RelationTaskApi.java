/*
 * Declares one Retrofit POST endpoint that sends a parameter map as the request body and returns a
 * BaseResponse wrapping a SignRelationTaskBean.
 */
package coin.signtask.request;

import android.util.ArrayMap;

import com.app.model.net.response.BaseResponse;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RelationTaskApi {

    @POST("/promotion/relation_task")
    Call<BaseResponse<SignRelationTaskBean>> relationTask(@Body ArrayMap<String, Object> arrayMap);
}
