package app.lifecycle.promotion;

import D0ODDDCC.DDQU.U0OO_2;
import D0ODDDCC.ODQ0U_2;

import android.util.ArrayMap;

import app.core.common.base.model.BaseResponse;

import com.weldeza.bridge.coin.TaskInfoEntity;

public interface PromotionApi {

    // 推广首页 /promotion/home
    @U0OO_2("/promotion/home")
    ODQ0U_2<BaseResponse<TaskInfoEntity>> promotionHome(
            @D0ODDDCC.DDQU.DOUOO0U ArrayMap<String, Object> params);
}
