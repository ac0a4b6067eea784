/*
 * Folds errors on BaseResponse requests into onResult, so subclasses handle both outcomes in one
 * method.
 */
package app.component.store;

import com.app.model.net.response.BaseResponse;
import app.core.net.request.RequestCallback;
import app.ads.text.base.StringTable;

public abstract class ResultCallback<T> implements RequestCallback<BaseResponse<T>> {
    @Override // app.core.net.request.RequestCallback
    public final void onError(BaseResponse<T> data, int i, String str) {
        String str2;
        // A missing response is rebuilt from the error code and message, with a fixed fallback
        // text when the message is null.
        if (data == null) {
            if (str == null) {
                str2 = StringTable.decode("");
            } else {
                str2 = str;
            }
            data = new BaseResponse<>(i, str2, null);
        }
        onResult(data);
    }
}
