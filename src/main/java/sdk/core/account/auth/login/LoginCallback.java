package sdk.core.account.auth.login;

import sdk.core.account.auth.model.UserAccount;

public interface LoginCallback {
    void onLoginFailed(int i, String str);

    void onLoginSuccess(UserAccount account);

    void onPreLogin(int i);

    void onPrePrepare(int i);

    void onPrepareFinish();
}
