package sdk.account.core.auth.login.handler;

import android.os.Bundle;

import app.ads.text.base.StringTable;
import lib.account.sdk.core.Settings;
import sdk.core.account.auth.login.ContextHolder;
import lib.account.sdk.core.login.LoginBase;
import sdk.core.account.auth.login.LoginCallback;
import lib.account.sdk.core.model.Account;
import app.net.api.task.TaskListener;

public class LoginPresenter extends LoginBase {
    public Bundle extras;

    public Account account;

    static {
        StringTable.get("");
    }

    public LoginPresenter(ContextHolder host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void prepare(Bundle bundle, LoginCallback callback) {
        this.extras = bundle;

        super.prepare(bundle, callback);
    }

    @Override
    public void doLogin(final LoginCallback callback) {

        if (callback != null) {
            callback.onPrePrepare(loginType);
        }

        if (extras == null && callback != null) {
            callback.onPrepareFinish();

            return;
        }

        final String email = extras.getString(StringTable.get(""));
        String password = extras.getString(StringTable.get(""));

        final LoginRequest loginRequest = new LoginRequest(host.getContext());
        final TaskListener<Account> loginListener = new TaskListener<Account>() {
            @Override
            public void onStart() {

                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(Account result) {

                account = result;

                if (Settings.getInstance().isEnabled()) {
                    result.save(host.getContext(), true);
                }

                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (callback != null) {
                    if (loginType != 7 || code != 40004) {
                        callback.onPrepareFinish();
                    }

                    callback.onLoginFailed(code, error);
                }

            }
        };
        loginRequest.login(email, loginType, StringTable.get(""), password, loginListener);
    }
}
