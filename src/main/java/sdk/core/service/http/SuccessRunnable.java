/*
 * Main-thread delivery of a successful response: when a listener is set, passes the cached
 * responseText to onSuccess, raw or through the converter's parse, turns an ApiException into
 * onFailure with its code and message, then calls onFinish.
 */
package sdk.core.service.http;

public class SuccessRunnable implements Runnable {

    public final ResponseCallback responseCallback;

    public SuccessRunnable(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        if (null != responseCallback.httpClient.params.callback) {
            try {
                if (responseCallback.httpClient.params.converter == null) {
                    responseCallback.httpClient.params.callback.onSuccess(responseCallback.responseText);
                } else {
                    responseCallback.httpClient.params.callback.onSuccess(responseCallback.httpClient.params.converter.parse(false, responseCallback.responseText));
                }

            }
            catch (ApiException ex) {
                responseCallback.httpClient.params.callback.onFailure(ex.getCode(), ex.getMessage());
            }
            responseCallback.httpClient.params.callback.onFinish();
        }
    }
}
