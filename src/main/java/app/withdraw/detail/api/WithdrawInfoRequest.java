package app.withdraw.detail.api;

import D0ODDDCC.DODOUCCD_2;
import D0ODDDCC.ODQ0U_2;

import app.base.data.request.BaseRequestHolder;
import app.ads.text.base.StringTable;
import app.base.net.response.model.BaseResponse;

import android.util.ArrayMap;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

public final class WithdrawInfoRequest extends BaseRequestHolder<WithdrawDetailEntity> {

    @Override
    public ODQ0U_2<BaseResponse<WithdrawDetailEntity>> createCall(DODOUCCD_2 httpManager) {
        return httpManager.DOUOO0U(WithdrawInfoApi.class).getInfos(getParams());
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put(StringTable.decode(""), 1);
        params.put(StringTable.decode(""), 10);
    }

}
