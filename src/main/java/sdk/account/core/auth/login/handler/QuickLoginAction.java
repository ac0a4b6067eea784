/*
 * Runs the login that LoginAction.Factory builds for type 12. It reads one string from the Bundle
 * and calls LoginService.loginWithType with type 12 and an inline TaskListener. The listener sends
 * onPreLogin when the task starts and saves the AccountInfo on success. On both success and
 * failure it sends onPrepareFinish before the result, so the prepare phase closes only after the
 * service answers. A null bundle with a callback skips the request and sends onPrepareFinish at
 * once.
 */
package sdk.account.core.auth.login.handler;

import android.os.Bundle;

import app.ads.text.base.StringTable;
import sdk.core.account.auth.login.AbstractLoginAction;
import sdk.core.account.auth.login.ContextHolder;
import sdk.core.account.auth.login.LoginCallback;
import sdk.account.core.base.model.AccountInfo;
import app.net.api.task.TaskListener;

public class QuickLoginAction extends AbstractLoginAction {
    static {
        StringTable.decode("");
    }

    public QuickLoginAction(ContextHolder contextHolder, int i) {
        super(contextHolder, i);
    }

    public static int getLoginType(QuickLoginAction quickLoginAction) {
        return quickLoginAction.loginType;
    }

    public static ContextHolder getContextHolder(QuickLoginAction quickLoginAction) {
        return quickLoginAction.contextHolder;
    }

    @Override
    public void login(Bundle bundle, final LoginCallback loginCallback) {
        if (loginCallback != null) {
            loginCallback.onPrePrepare(this.loginType);
        }
        if (bundle != null || loginCallback == null) {
            String string = bundle.getString(StringTable.decode(""));
            // The literal 12 matches the factory type for this class; the listener is an anonymous
            // class passed directly instead of being held in a local.
            new LoginService(this.contextHolder.getContext()).loginWithType(string, 12, new TaskListener<AccountInfo>() {
                @Override
                public void onStart() {
                    if (loginCallback != null) {
                        loginCallback.onPreLogin(QuickLoginAction.this.loginType);
                    }
                }

                @Override
                public void onSuccess(AccountInfo account) {
                    account.save(QuickLoginAction.this.contextHolder.getContext(), true);
                    if (loginCallback != null) {
                        // Unlike ActivityLoginAction and TokenLoginAction, this listener closes
                        // the prepare phase before reporting the result.
                        loginCallback.onPrepareFinish();
                        loginCallback.onLoginSuccess(account);
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onFailure(int i, String str) {
                    if (loginCallback != null) {
                        loginCallback.onPrepareFinish();
                        // Failures report -101 with the service message; the service code i is
                        // discarded.
                        loginCallback.onLoginFailed(-101, str);
                    }
                }
            });
        } else {
            loginCallback.onPrepareFinish();
        }
    }

    @Override
    public void doLogin(LoginCallback loginCallback) {
    }
}
