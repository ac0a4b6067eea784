/*
 * Starts the account SDK through AuthManager with a LoginConfig built from the test's arguments,
 * and collects the outcome of one login. It extends NetTestSupport, so each subclass test runs
 * against a freshly started server. A subclass calls startSdk first, then starts a login with a
 * Result as its callback, then calls await.
 */
package sdk.account;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import sdk.account.core.base.model.AccountInfo;
import sdk.core.account.auth.AuthManager;
import sdk.core.account.auth.login.LoginCallback;
import sdk.core.account.auth.login.LoginConfig;
import server.NetTestSupport;

/** Starts the account SDK the way the host app does (its config lists the login types) and collects login results. */
public abstract class AccountTestSupport extends NetTestSupport {

    /**
     * The varargs types become getLoginTypes, so each test decides which login types the SDK
     * accepts. deviceId feeds both getDeviceId and getDeviceIdOrNull, so passing null makes both
     * return null.
     */
    static void startSdk(android.content.Context context, String deviceId, int... types) {
        AuthManager.builder(context).setConfig(new LoginConfig() {
            public String getAppId() { return "app"; }
            public Bundle getExtras() { return new Bundle(); }
            public int getEnvironment() { return 1; }
            public String getChannelId() { return "test"; }
            public String getHost() { return ""; }
            public String getDeviceId() { return deviceId; }
            public String getExtraId() { return null; }
            public String getDeviceIdOrNull() { return deviceId; }
            public int[] getLoginTypes() { return types; }
            public boolean isDebug() { return false; }
        }).start();
    }

    /** The outcome of one login: the account, or the failure code. */
    static final class Result implements LoginCallback {
        /**
         * Holds an Integer failure code or an AccountInfo, whichever callback comes first, and
         * stays null until then.
         */
        final AtomicReference<Object> box = new AtomicReference<>();

        public void onLoginFailed(int code, String message) { box.set(code); }
        public void onLoginSuccess(AccountInfo account) { box.set(account); }
        public void onPreLogin(int type) { }
        public void onPrePrepare(int type) { }
        public void onPrepareFinish() { }

        /**
         * Runs the main looper until the box is filled, and throws AssertionError if neither
         * callback fires within 10 s.
         */
        Object await() { return NetTestSupport.await(box); }
    }
}
