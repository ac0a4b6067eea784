/*
 * Logs a user in with an identifier read from the argument Bundle, hands the request to
 * LoginService.loginByCredential, and relays its progress to a LoginCallback. All the work happens
 * in login, and doLogin is left empty. Each use of the callback is guarded against null. On
 * success the returned AccountInfo is saved before the callback hears of it.
 */
package sdk.account.core.auth.login.handler;

import android.os.Bundle;

import app.ads.text.base.StringTable;
import sdk.core.account.auth.login.AbstractLoginAction;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.base.model.AccountInfo;
import app.net.api.task.TaskListener;

public class CredentialLoginHandler extends AbstractLoginAction {
    static {
        StringTable.decode("");
    }

    public CredentialLoginHandler(ContextHolder host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void login(Bundle loginArgs, final LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }
        // Without arguments the prepare phase is closed and the method returns, so neither success
        // nor failure is reported.
        if (loginArgs == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }
        String userIdOrPhone = loginArgs.getString(StringTable.decode(""));
        LoginService loginAction = new LoginService(contextHolder.getContext());
        loginAction.loginByCredential(userIdOrPhone, StringTable.decode(""), new TaskListener<AccountInfo>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(AccountInfo data) {
                // The account is saved before the callback is told, and onPrepareFinish always
                // comes before the result call.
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
                    // The service's errorCode is not passed on: callers always receive -101
                    // together with the service message.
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
        // Login is started from login(Bundle, LoginCallback)
    }
}
