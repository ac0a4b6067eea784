/*
 * Handles a credential login by reading an email and password from the Bundle stored in login and
 * sending them to LoginService together with the login type. The result comes back through a
 * TaskListener that forwards progress to the LoginCallback: onPreLogin when the request starts,
 * then onPrepareFinish followed by onLoginSuccess or onLoginFailed. A successful AccountInfo is
 * kept in the account field and is saved only when SessionStore reports it is enabled.
 */
package sdk.account.core.auth.login.handler;

import android.os.Bundle;

import app.ads.text.base.StringTable;
import auth.sdk.net.api.request.SessionStore;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.AbstractLoginAction;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.base.model.AccountInfo;
import app.net.api.task.TaskListener;

public class LoginPresenter extends AbstractLoginAction {
    public Bundle extras;

    public AccountInfo account;

    static {
        StringTable.get("");
    }

    public LoginPresenter(ContextHolder host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void login(Bundle bundle, LoginCallback callback) {
        // doLogin reads the credentials from this field, so it holds the bundle from the most
        // recent login call.
        this.extras = bundle;

        super.login(bundle, callback);
    }

    @Override
    public void doLogin(final LoginCallback callback) {

        if (callback != null) {
            callback.onPrePrepare(loginType);
        }

        // When there is no bundle and a callback is present, the attempt ends after
        // onPrepareFinish and no request is sent.
        if (extras == null && callback != null) {
            callback.onPrepareFinish();

            return;
        }

        final String email = extras.getString(StringTable.get(""));
        String password = extras.getString(StringTable.get(""));

        final LoginService loginRequest = new LoginService(contextHolder.getContext());
        final TaskListener<AccountInfo> loginListener = new TaskListener<AccountInfo>() {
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
            public void onSuccess(AccountInfo result) {

                account = result;

                // The account is saved only while SessionStore is enabled; otherwise it is only
                // kept in memory in the account field.
                if (SessionStore.getInstance().enabled()) {
                    result.save(contextHolder.getContext(), true);
                }

                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (callback != null) {
                    // onPrepareFinish is skipped only for the pair loginType 7 with code 40004.
                    // For example, type 7 with code 500 gets both calls, while type 7 with code
                    // 40004 gets only onLoginFailed.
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
