package app.mine.withdraw;

import D0ODDDCC.DDQU.U0OO_2;

import retrofit2.Call;

import app.core.common.net.response.ApiResponse;

import android.util.ArrayMap;

import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

public interface PromotionApi {
    @U0OO_2("/promotion/task/relation_status")
    Call<ApiResponse<WithdrawEntity>> getRelationStatus(@D0ODDDCC.DDQU.DOUOO0U ArrayMap<String, Object> params);

    @U0OO_2("/promotion/basic")
    Call<ApiResponse<AccountInfo>> getBasicInfo(@D0ODDDCC.DDQU.DOUOO0U ArrayMap<String, Object> params);
}
