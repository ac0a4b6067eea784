/*
 * Turns a repository response into one call of the caller's function. The SignTaskInfo event on
 * the default EventBus is posted only for code 1, before the function runs. An error, or a
 * response that is itself null, reaches the caller as null.
 */
package TORDEFEN.QODDD0C0O.TORDEFEN.UCDQ.TORDEFEN;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import com.app.model.coin.SignTaskInfo;
import com.app.model.net.response.BaseResponse;
import app.core.net.request.RequestCallback;

import com.weldeza.bridge.coin.SignRelationTaskBean;

public final class SignRelationNullableCallback implements RequestCallback<BaseResponse<SignRelationTaskBean>> {
    public final Function1<? super SignRelationTaskBean, Unit> callback;

    public SignRelationNullableCallback(Function1<? super SignRelationTaskBean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(BaseResponse<SignRelationTaskBean> data) {
        // Code 1 marks success; the data is handed on whatever the code.
        if (data != null && data.getCode() == 1) {
            EventBus.getDefault().post(new SignTaskInfo());
        }
        // A null response gives null instead of an exception. A non-null response with null data
        // gives null too, so null alone does not show which case happened.
        this.callback.invoke(data != null ? data.getData() : null);
    }

    @Override
    public void onError(BaseResponse<SignRelationTaskBean> data, int code, String msg) {
        // The code and message are ignored, so every error is seen the same way.
        this.callback.invoke(null);
    }
}
