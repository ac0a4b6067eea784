package app.withdraw.detail.api;

import D0ODDDCC.DDQU.DOUOO0U;
import D0ODDDCC.DDQU.U0OO_2;
import D0ODDDCC.ODQ0U_2;

import app.base.net.response.model.BaseResponse;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

public interface WithdrawInfoApi {

    @U0OO_2("/promotion/withdraw/infos")
    ODQ0U_2<BaseResponse<WithdrawDetailEntity>> getInfos(@DOUOO0U ArrayMap<String, Object> params);

}
