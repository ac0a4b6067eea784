package sdk.account.core.base.model;

import auth.sdk.net.api.request.HeaderParser;
import auth.sdk.net.api.request.RequestBodyFactory;
import sdk.account.core.base.http.RequestInterceptor;
import sdk.account.core.net.ConfigManager;
import sdk.account.core.net.request.RequestBuilder;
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

    public void send(int type, String URI, String authName, String token, String ssoKey, String lastLoginTime,
                     String channel, boolean isControl, TaskListener<ParcelableInfo> listener) {
        int requestCode = 17;
        RequestBuilder requestBuilder = ConfigManager.getInstance(context).newBuilder();
        requestBuilder.setBody(RequestBodyFactory.buildCommonForm(context));
        requestBuilder.setRequestCode(requestCode);

        requestBuilder.setBody(RequestBodyFactory.buildRequestForm(context, type, URI,
                authName, token, ssoKey, lastLoginTime, channel, isControl));
        requestBuilder.setListener(listener);
        requestBuilder.setInterceptor(new RequestInterceptor(context));
        requestBuilder.setHeaderParser(new HeaderParser(context));

        requestBuilder.build().execute();
    }
}
