package sdk.account.core.auth.login.handler;

import android.content.Context;

import app.net.api.task.TaskListener;
import auth.sdk.net.api.request.HeaderParser;
import auth.sdk.net.api.request.RequestBodyFactory;
import auth.sdk.net.api.request.SessionStore;
import sdk.account.client.core.store.ConfigHelper;
import sdk.account.core.base.http.RequestInterceptor;
import sdk.account.core.base.model.AccountInfo;
import sdk.account.core.net.ConfigManager;
import sdk.core.account.auth.AuthManager;
import sdk.core.service.http.ApiException;
import sdk.core.service.http.ApiResponseParser;
import sdk.core.service.http.api.TaskBuilder;

/** The account server's login requests: each posts the login form of its type and reads the account from the reply. */
public class LoginService {
    public final Context context;

    public LoginService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Type 3: a token the activity flow brought back. */
    public void login(String token, String ssoKey, TaskListener<AccountInfo> listener) {
        send(3, null, token, ssoKey, false, listener);
    }

    /** Type 7: e-mail and password. */
    public void login(String email, int type, String ssoKey, String password, TaskListener<AccountInfo> listener) {
        send(type, email, password, ssoKey, false, listener);
    }

    public void loginWithType(String token, int type, TaskListener<AccountInfo> listener) {
        send(type, null, token, null, false, listener);
    }

    /** Type 15. */
    public void tokenLogin(String token, String ssoKey, TaskListener<AccountInfo> listener) {
        send(15, null, token, ssoKey, false, listener);
    }

    /** Type 14: a user id or phone number. */
    public void loginByCredential(String userIdOrPhone, String ssoKey, TaskListener<AccountInfo> listener) {
        send(14, userIdOrPhone, null, ssoKey, false, listener);
    }

    /** Type 11: a guest, known by the device id the host app's config gives. */
    public void loginAsGuest(String authName, TaskListener<AccountInfo> listener) {
        AuthManager manager = AuthManager.getInstance();
        String deviceId = manager != null && manager.getConfig() != null ? manager.getConfig().getDeviceId() : null;
        send(11, authName, deviceId, null, false, listener);
    }

    /** Type 8 with a token and its code verifier. */
    public void loginByToken(String token, int type, String ssoKey, String codeVerifier, TaskListener<AccountInfo> listener) {
        send(type, codeVerifier, token, ssoKey, false, listener);
    }

    /** Type 8 with a stored account name; an automatic login is marked as such. */
    public void loginByAccount(String account, boolean isAutoLogin, int type, String ssoKey, TaskListener<AccountInfo> listener) {
        send(type, account, null, ssoKey, isAutoLogin, listener);
    }

    /** Type 9: a token checked by the sign-in service. */
    public void loginByValidToken(String token, int type, TaskListener<AccountInfo> listener) {
        send(type, null, token, null, false, listener);
    }

    private void send(final int type, String authName, String token, String ssoKey, boolean isControl,
                      TaskListener<AccountInfo> listener) {
        TaskBuilder<?> builder = ConfigManager.getInstance(context).newBuilder();
        builder.body(RequestBodyFactory.buildRequestForm(context, type, null, authName, token, ssoKey, null, null, isControl));
        builder.converter(new ApiResponseParser<AccountInfo>(context) {
            @Override
            public AccountInfo parseData(String body) throws ApiException {
                AccountInfo account = ConfigHelper.parseAccount(context, json, SessionStore.getInstance().getExtras(), type);
                if (account == null) {
                    throw new ApiException(-4115, body);
                }
                return account;
            }
        });
        builder.addTransformer(new RequestInterceptor(context));
        builder.addTransformer(new HeaderParser(context));
        builder.listener(listener);
        builder.build().execute();
    }
}
