package sdk.account.core.auth.login.handler;

import android.os.Bundle;
import android.text.TextUtils;

import protect.runtime.strings.codec.StringDecoder;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.auth.model.Account;
import app.net.api.task.TaskListener;

public class LoginRequestHandler extends BaseLoginAction {
    public Bundle loginArgs;
    public Account session;

    static {
        StringDecoder.decode("");
    }

    public LoginRequestHandler(ContextHolder host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void doLogin(Bundle loginArgs, LoginCallback callback) {
        this.loginArgs = loginArgs;
        super.doLogin(loginArgs, callback);
    }

    public final void loginWithToken(String token, String codeVerifier, LoginCallback callback) {
        ActivityLoginAction loginAction = new ActivityLoginAction(contextHolder.getContext());
        loginAction.loginByToken(token, loginType, StringDecoder.decode(""), codeVerifier, new TaskListener<Account>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(Account data) {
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
        ActivityLoginAction loginAction = new ActivityLoginAction(contextHolder.getContext());
        loginAction.loginByAccount(account, isAutoLogin, loginType, StringDecoder.decode(""), new TaskListener<Account>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(Account data) {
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
        String token = loginArgs.getString(StringDecoder.decode(""));
        String codeVerifier = loginArgs.getString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(token)) {
            loginWithToken(token, codeVerifier, callback);
        } else {
            String account = loginArgs.getString(StringDecoder.decode(""));
            boolean isAutoLogin = loginArgs.getBoolean(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(account)) {
                loginWithAccount(account, isAutoLogin, callback);
            }
        }
    }
}
