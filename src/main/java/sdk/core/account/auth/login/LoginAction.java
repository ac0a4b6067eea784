/*
 * Contract for login actions, plus a Factory that maps an integer login type to a concrete action.
 * create(Context, int) wraps the Context in a holder and delegates to create(ContextHolder, int).
 * That method first asks RequestParams.containsStatus whether the type is accepted and throws
 * ErrorCodeException carrying the type if not. Types 3, 7, 8, 9, 11, 12, 14 and 15 each get their
 * own class, and any other accepted type yields null. Callers then start the action through one of
 * the two login overloads.
 */
package sdk.core.account.auth.login;

import android.content.Context;
import android.os.Bundle;

import app.ads.text.base.StringTable;
import sdk.account.core.base.exception.ErrorCodeException;
import sdk.account.core.auth.login.handler.ActivityLoginAction;
import sdk.account.core.auth.login.handler.CredentialLoginHandler;
import sdk.account.core.auth.login.handler.GuestLoginHandler;
import sdk.account.core.auth.login.handler.LoginPresenter;
import sdk.account.core.auth.login.handler.LoginRequestHandler;
import sdk.account.core.auth.login.handler.QuickLoginAction;
import sdk.account.core.auth.login.handler.TokenLoginAction;
import sdk.account.core.auth.login.handler.TokenLoginHandler;
import sdk.client.main.core.util.RequestParams;

public interface LoginAction {

    public static class Factory {
        public static LoginAction create(Context context, int i) throws ErrorCodeException {
            // Type 11 works without an Activity
            return create(i == 11 ? new ContextOnlyHost(context) : new ActivityHost(context), i);
        }

        /**
         * Returns null for an accepted type that has no case below, so callers must check the
         * result.
         */
        public static LoginAction create(ContextHolder contextHolder, int i) throws ErrorCodeException {
            // A rejected type throws here before any class is chosen; for example, 12 reaches the
            // switch only if containsStatus accepts it.
            if (RequestParams.containsStatus(i)) {
                if (i != 3) {
                    if (i != 7) {
                        if (i != 8) {
                            if (i != 9) {
                                if (i != 11) {
                                    // The nested ifs and this switch form one dispatch on i; an
                                    // accepted type missing from both, such as 13, falls to
                                    // default.
                                    switch (i) {
                                        case 12:
                                            return new QuickLoginAction(contextHolder, i);
                                        case 14:
                                            return new CredentialLoginHandler(contextHolder, i);
                                        case 15:
                                            return new TokenLoginAction(contextHolder, i);
                                        default:
                                            return null;
                                    }
                                } else {
                                    return new GuestLoginHandler(contextHolder, i);
                                }
                            } else {
                                return new TokenLoginHandler(contextHolder, i);
                            }
                        } else {
                            return new LoginRequestHandler(contextHolder, i);
                        }
                    } else {
                        return new LoginPresenter(contextHolder, i);
                    }
                } else {
                    return new ActivityLoginAction(contextHolder, i);
                }
            } else {
                // The exception carries the rejected type as its code.
                throw new ErrorCodeException(i, StringTable.decode(""));
            }
        }
    }

    /**
     * Starts a login with no extra input; AbstractLoginAction sends it to doLogin.
     */
    void login(LoginCallback loginCallback);

    /**
     * Starts a login with a Bundle of input; the handler classes read a string from it.
     */
    void login(Bundle bundle, LoginCallback loginCallback);
}
