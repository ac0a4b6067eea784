package coin.signtask.request;

import android.util.ArrayMap;

import app.ads.data.remote.response.ApiResponse;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RelationTaskApi {

    @POST("/promotion/relation_task")
    Call<ApiResponse<SignRelationTaskBean>> relationTask(@Body ArrayMap<String, Object> arrayMap);
}
