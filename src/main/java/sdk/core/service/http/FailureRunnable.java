/*
 * Posted to the main thread by ResponseCallback.onFailure; reports the stored exception's message
 * to the task listener with code -4113, then calls onFinish, only when a listener is set.
 */
package sdk.core.service.http;

import java.io.IOException;

public class FailureRunnable implements Runnable {

    public final ResponseCallback responseCallback;
    public final IOException exception;

    public FailureRunnable(ResponseCallback responseCallback, IOException e) {
        this.responseCallback = responseCallback;
        this.exception = e;
    }

    @Override
    public void run() {
        if (responseCallback.httpClient.params.callback != null)  {
            responseCallback.httpClient.params.callback.onFailure(
                    -4113,
                    exception.getMessage()
            );
            responseCallback.httpClient.params.callback.onFinish();
        }
    }
}
