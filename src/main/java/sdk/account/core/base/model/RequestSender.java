/*
 * Sends one account request through a task builder from ConfigManager and reports the resulting
 * ParcelableInfo to the caller's listener. The shorter send overload forwards every argument with
 * isControl set to false.
 */
package sdk.account.core.base.model;

import auth.sdk.net.api.request.HeaderParser;
import auth.sdk.net.api.request.RequestBodyFactory;
import sdk.account.core.base.http.RequestInterceptor;
import sdk.account.core.net.ConfigManager;
import sdk.core.service.http.api.TaskBuilder;
import app.net.api.task.TaskListener;

import android.content.Context;

public class RequestSender {

    public Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    public void send(int type, String URI, String authName, String token, String ssoKey, String lastLoginTime,
                     String channel, TaskListener<ParcelableInfo> listener) {
        send(type, URI, authName, token, ssoKey, lastLoginTime, channel, false, listener);
    }

    /**
     * The common form body is added first, then the request form built from all the arguments,
     * both on the same builder and in that order. The request type is the fixed value 17.
     * RequestInterceptor and HeaderParser are added as transformers in that order before the task
     * is built and executed.
     */
    public void send(int type, String URI, String authName, String token, String ssoKey, String lastLoginTime,
                     String channel, boolean isControl, TaskListener<ParcelableInfo> listener) {
        int requestCode = 17;
        TaskBuilder<?> requestBuilder = ConfigManager.getInstance(context).newBuilder();
        requestBuilder.body(RequestBodyFactory.buildCommonForm(context));
        requestBuilder.requestType(requestCode);

        requestBuilder.body(RequestBodyFactory.buildRequestForm(context, type, URI,
                authName, token, ssoKey, lastLoginTime, channel, isControl));
        requestBuilder.listener(listener);
        requestBuilder.addTransformer(new RequestInterceptor(context));
        requestBuilder.addTransformer(new HeaderParser(context));

        requestBuilder.build().execute();
    }
}
