package promotion.api;

import D0ODDDCC.DDQU.U0OO_2;

import retrofit2.Call;

import com.app.model.net.response.BaseResponse;

import android.util.ArrayMap;

public interface PromotionApi {

    @U0OO_2("/promotion/content/v2")
    Call<BaseResponse<Object>> content(@D0ODDDCC.DDQU.DOUOO0U ArrayMap<String, Object> params);

}
