/*
 * Builds OkHttp form bodies. common() adds four fields: the app id, device id and channel from
 * AuthManager's LoginConfig, and the package name. buildCommonForm sends only those, and
 * buildRequestForm appends eight request fields after them. Null values, including those from a
 * missing manager or config, are sent as empty strings, so every field is present.
 */
package auth.sdk.net.api.request;

import android.content.Context;

import app.ads.text.base.StringTable;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import sdk.core.account.auth.AuthManager;
import sdk.core.account.auth.login.LoginConfig;

/**
 * The account server's form bodies: the common fields (app id, device id, channel, package) and then a request's
 * fields in this order: type, URI, authName, token, ssoKey, lastLoginTime, channel, isControl (absent ones empty).
 */
public final class RequestBodyFactory {
    private RequestBodyFactory() {
    }

    public static RequestBody buildCommonForm(Context context) {
        return common(context).build();
    }

    public static RequestBody buildRequestForm(Context context, int type, String uri, String authName, String token,
                                               String ssoKey, String lastLoginTime, String channel, boolean isControl) {
        FormBody.Builder form = common(context);
        // type and isControl are turned into text, so 3 and true become "3" and "true". The order
        // of this array sets the order of the fields in the body.
        for (String value : new String[]{String.valueOf(type), uri, authName, token, ssoKey, lastLoginTime, channel,
                String.valueOf(isControl)}) {
            form.add(StringTable.decode(""), value == null ? "" : value);
        }
        return form.build();
    }

    private static FormBody.Builder common(Context context) {
        AuthManager manager = AuthManager.getInstance();
        // Either the manager or its config may be null; then the app id, device id and channel go
        // out empty.
        LoginConfig config = manager != null ? manager.getConfig() : null;
        FormBody.Builder form = new FormBody.Builder();
        for (String value : new String[]{config != null ? config.getAppId() : null,
                config != null ? config.getDeviceId() : null, config != null ? config.getChannelId() : null,
                context.getPackageName()}) {
            form.add(StringTable.decode(""), value == null ? "" : value);
        }
        return form;
    }
}
