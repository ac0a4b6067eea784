/*
 * Receives login progress. onPrePrepare and onPreLogin carry the login type, and the outcome
 * arrives through onLoginSuccess or onLoginFailed.
 */
package sdk.core.account.auth.login;

import sdk.account.core.base.model.AccountInfo;

public interface LoginCallback {
    /**
     * Receives an error code and a message; the handler classes pass -101 or -1.
     */
    void onLoginFailed(int i, String str);

    void onLoginSuccess(AccountInfo account);

    void onPreLogin(int i);

    void onPrePrepare(int i);

    void onPrepareFinish();
}
