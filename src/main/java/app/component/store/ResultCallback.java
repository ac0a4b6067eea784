package app.component.store;

import app.core.model.response.result.ApiResult;
import app.core.net.request.RequestCallback;
import app.ads.text.base.StringTable;

public abstract class ResultCallback<T> implements RequestCallback<ApiResult<T>> {
    @Override // app.core.net.request.RequestCallback
    public final void onFailure(ApiResult<T> data, int i, String str) {
        String str2;
        if (data == null) {
            if (str == null) {
                str2 = StringTable.decode("");
            } else {
                str2 = str;
            }
            data = new ApiResult<>(i, str2, null, null, 8, null);
        }
        onResult(data);
    }
}
