package app.lifecycle.promotion;

import D0ODDDCC.DODOUCCD_2;
import D0ODDDCC.ODQ0U_2;

import app.core.common.base.model.BaseResponse;
import app.base.data.request.BaseRequestHolder;

import com.weldeza.bridge.coin.TaskInfoEntity;

public final class PromotionHomeRequest extends BaseRequestHolder<TaskInfoEntity> {

    @Override
    public ODQ0U_2<BaseResponse<TaskInfoEntity>> createCall(DODOUCCD_2 client) {
        return client.DOUOO0U(PromotionApi.class)
                .promotionHome(getParams());
    }
}
