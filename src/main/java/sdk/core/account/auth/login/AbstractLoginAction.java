/*
 * Base for login actions. It holds the ContextHolder and the login type in public fields that
 * subclasses and their static accessors read. Both login overloads route to the abstract doLogin
 * unless a subclass overrides them.
 */
package sdk.core.account.auth.login;

import android.os.Bundle;

import sdk.core.account.auth.AuthManager;

public abstract class AbstractLoginAction implements LoginAction {
    public ContextHolder contextHolder;
    public int loginType;

    public abstract void doLogin(LoginCallback loginCallback);

    public AbstractLoginAction(ContextHolder contextHolder, int i) {
        this.contextHolder = contextHolder;
        this.loginType = i;
        if (AuthManager.getInstance() != null) {
            new Bundle();
        }
    }

    @Override
    public void login(LoginCallback loginCallback) {
        doLogin(loginCallback);
    }

    @Override
    public void login(Bundle bundle, LoginCallback loginCallback) {
        login(loginCallback);
    }
}
