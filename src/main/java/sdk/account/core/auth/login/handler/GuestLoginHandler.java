package sdk.account.core.auth.login.handler;

import android.os.Bundle;

import protect.runtime.strings.codec.StringDecoder;
import sdk.account.core.auth.login.BaseLoginAction;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.auth.model.Account;
import app.net.api.task.TaskListener;

public class GuestLoginHandler extends BaseLoginAction {
    static {
        StringDecoder.decode("");
    }

    public GuestLoginHandler(ContextHolder host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void doLogin(Bundle loginArgs, LoginCallback callback) {
        super.doLogin(loginArgs, callback);
    }

    @Override
    public void doLogin(final LoginCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
            callback.onPrepareFinish();
        }
        ActivityLoginAction loginAction = new ActivityLoginAction(contextHolder.getContext());
        loginAction.loginAsGuest(StringDecoder.decode(""), new TaskListener<Account>() {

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
                    callback.onLoginFailed(errorCode, message);
                }
            }

            @Override
            public void onFinish() {
                //do nothing
            }
        });
    }
}
