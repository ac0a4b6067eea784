/*
 * Runs the login that LoginAction.Factory builds for type 3. login reads one string from the
 * Bundle and passes it, with a second StringTable value, to LoginService.login. A TaskListener
 * relays the asynchronous outcome to the LoginCallback: it sends onPreLogin when the task starts,
 * saves the returned AccountInfo before reporting success, and reports every failure with code
 * -101. doLogin is empty, so only the two-argument login does any work.
 */
package sdk.account.core.auth.login.handler;

import android.os.Bundle;

import app.ads.text.base.StringTable;
import sdk.core.account.auth.login.AbstractLoginAction;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.base.model.AccountInfo;
import app.net.api.task.TaskListener;

public class ActivityLoginAction extends AbstractLoginAction {
    static {
        StringTable.decode("");
    }

    public ActivityLoginAction(ContextHolder contextHolder, int i) {
        super(contextHolder, i);
    }

    /**
     * Static accessor that reads the inherited public loginType field, the value given to the
     * constructor.
     */
    public static int getLoginType(ActivityLoginAction activityLoginAction) {
        return activityLoginAction.loginType;
    }

    public static ContextHolder getContextHolder(ActivityLoginAction activityLoginAction) {
        return activityLoginAction.contextHolder;
    }

    @Override
    public void login(Bundle bundle, final LoginCallback loginCallback) {
        if (loginCallback != null) {
            // onPrePrepare is sent before the bundle is checked, so the caller gets it even when
            // no request follows.
            loginCallback.onPrePrepare(this.loginType);
        }
        // When the bundle is null and a callback exists, no request is made, and the else branch
        // only closes the prepare phase with onPrepareFinish.
        if (bundle != null || loginCallback == null) {
            String string = bundle.getString(StringTable.decode(""));
            LoginService loginService = new LoginService(this.contextHolder.getContext());
            
            TaskListener<AccountInfo> taskListener = new TaskListener<AccountInfo>() {
                @Override
                public void onStart() {
                    if (loginCallback != null) {
                        loginCallback.onPreLogin(ActivityLoginAction.this.loginType);
                    }
                }

                @Override
                public void onSuccess(AccountInfo account) {
                    // The account is stored with the holder's Context before onLoginSuccess, so
                    // the callback can rely on saved state. The save also happens when there is no
                    // callback.
                    account.save(ActivityLoginAction.this.contextHolder.getContext(), true);
                    if (loginCallback != null) {
                        loginCallback.onLoginSuccess(account);
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onFailure(int i, String str) {
                    if (loginCallback != null) {
                        // The service's own code i is dropped and replaced by -101; only the
                        // service's message str reaches the caller.
                        loginCallback.onLoginFailed(-101, str);
                    }
                }
            };
            
            loginService.login(string, StringTable.decode(""), taskListener);
        } else {
            loginCallback.onPrepareFinish();
        }
    }

    @Override
    public void doLogin(LoginCallback loginCallback) {
    }
}
