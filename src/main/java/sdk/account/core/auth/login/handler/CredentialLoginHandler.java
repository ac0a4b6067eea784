package sdk.account.core.auth.login.handler;

import android.os.Bundle;

import protect.runtime.strings.codec.StringDecoder;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.auth.model.Account;
import app.net.api.task.TaskListener;

public class CredentialLoginHandler extends BaseLoginAction {
    static {
        StringDecoder.decode("");
    }

    public CredentialLoginHandler(ContextHolder host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void doLogin(Bundle loginArgs, final LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }
        if (loginArgs == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        String userIdOrPhone = loginArgs.getString(StringDecoder.decode(""));
        ActivityLoginAction loginAction = new ActivityLoginAction(contextHolder.getContext());
        loginAction.loginByCredential(userIdOrPhone, StringDecoder.decode(""), new TaskListener<Account>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(Account data) {
                data.save(contextHolder.getContext(), true);
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(data);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(-101, message);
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
        // Login is started from doLogin(Bundle, LoginCallback)
    }
}
