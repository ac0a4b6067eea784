/*
 * Logs in from a stored argument Bundle, either with a token plus a code verifier or with an
 * account name, through LoginService. login records the Bundle in a public field before delegating
 * to the base class, and doLogin later reads that field to choose the path. The token path keeps
 * its AccountInfo in session without saving it, while the account path saves it unless the login
 * is automatic. Both public entry points can also be called directly with their own values.
 */
package sdk.account.core.auth.login.handler;

import android.os.Bundle;
import android.text.TextUtils;

import app.ads.text.base.StringTable;
import sdk.core.account.auth.login.AbstractLoginAction;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.base.model.AccountInfo;
import app.net.api.task.TaskListener;

public class LoginRequestHandler extends AbstractLoginAction {
    /**
     * Set by login and read by doLogin; when it is null, doLogin stops after closing the prepare
     * phase.
     */
    public Bundle loginArgs;
    /**
     * Holds the AccountInfo from the last successful token login; account logins leave it
     * unchanged.
     */
    public AccountInfo session;

    static {
        StringTable.decode("");
    }

    public LoginRequestHandler(ContextHolder host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void login(Bundle loginArgs, LoginCallback callback) {
        // Assigned before delegating, so that any later doLogin sees these arguments.
        this.loginArgs = loginArgs;
        super.login(loginArgs, callback);
    }

    /**
     * This method never calls onPrePrepare itself; when reached through doLogin, that call has
     * already been made.
     */
    public final void loginWithToken(String token, String codeVerifier, LoginCallback callback) {
        LoginService loginAction = new LoginService(contextHolder.getContext());
        loginAction.loginByToken(token, loginType, StringTable.decode(""), codeVerifier, new TaskListener<AccountInfo>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(AccountInfo data) {
                session = data;
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(errorCode, message);
                }
            }

            @Override
            public void onFinish() {
                //do nothing
            }
        });
    }

    public final void loginWithAccount(String account, boolean isAutoLogin, LoginCallback
            callback) {
        LoginService loginAction = new LoginService(contextHolder.getContext());
        loginAction.loginByAccount(account, isAutoLogin, loginType, StringTable.decode(""), new TaskListener<AccountInfo>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(AccountInfo data) {
                // Automatic logins skip saving, but the result is still reported to the callback.
                if (!isAutoLogin) {
                    data.save(contextHolder.getContext(), true);
                }
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(errorCode, message);
                }
            }

            @Override
            public void onFinish() {
                //do nothing
            }
        });
    }

    @Override
    public void doLogin(LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }
        if (loginArgs == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        String token = loginArgs.getString(StringTable.decode(""));
        String codeVerifier = loginArgs.getString(StringTable.decode(""));
        // A non-empty token takes priority; the account key is read only when the token is null or
        // empty.
        if (!TextUtils.isEmpty(token)) {
            loginWithToken(token, codeVerifier, callback);
        } else {
            String account = loginArgs.getString(StringTable.decode(""));
            boolean isAutoLogin = loginArgs.getBoolean(StringTable.decode(""));
            // If the account is also null or empty, no request is made and the callback gets
            // neither onPrepareFinish nor a result.
            if (!TextUtils.isEmpty(account)) {
                loginWithAccount(account, isAutoLogin, callback);
            }
        }
    }
}
