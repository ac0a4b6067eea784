/*
 * Holds the account SDK as the host app configured it, in one process-wide instance. A Builder
 * collects the config, listeners and login action, and start() creates the instance and publishes
 * it. Each start() replaces the one before, so getInstance returns the most recent setup. Before
 * the first start it returns null, which is why callers check both the instance and its config for
 * null.
 */
package sdk.core.account.auth;

import android.content.Context;

import sdk.core.account.auth.login.LoginActionBase;
import sdk.core.account.auth.login.LoginConfig;
import sdk.core.account.auth.login.PermissionResultListener;
import sdk.core.account.auth.login.ResultListener;

/** The account SDK as the host app set it up: its config (login types, app and device ids, host) and listeners. */
public final class AuthManager {
    /**
     * Volatile, so an instance published by start() on one thread is seen fully by readers on
     * other threads.
     */
    private static volatile AuthManager instance;

    public final Context context;
    /**
     * Null when the builder's setConfig was never called.
     */
    public final LoginConfig config;
    public final PermissionResultListener permissionListener;
    public final ResultListener resultListener;
    public final LoginActionBase loginAction;

    private AuthManager(Builder builder) {
        this.context = builder.context;
        this.config = builder.config;
        this.permissionListener = builder.permissionListener;
        this.resultListener = builder.resultListener;
        this.loginAction = builder.loginAction;
    }

    /** The SDK started last, or null before any start. */
    public static AuthManager getInstance() {
        // For example, after builder(ctx).setConfig(a).start() and then
        // builder(ctx).setConfig(b).start(), this returns the second instance, whose config is b.
        return instance;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public LoginConfig getConfig() {
        return config;
    }

    public static final class Builder {
        private final Context context;
        private LoginConfig config;
        private PermissionResultListener permissionListener;
        private ResultListener resultListener;
        private LoginActionBase loginAction;

        private Builder(Context context) {
            // Keeps only the application context, so a builder made from an activity does not hold
            // on to that activity.
            this.context = context.getApplicationContext();
        }

        public Builder setConfig(LoginConfig config) {
            this.config = config;
            return this;
        }

        public Builder setPermissionListener(PermissionResultListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public Builder setResultListener(ResultListener listener) {
            this.resultListener = listener;
            return this;
        }

        public Builder setLoginAction(LoginActionBase action) {
            this.loginAction = action;
            return this;
        }

        public AuthManager start() {
            // Overwrites any earlier instance without checks; objects that kept a reference to the
            // old one keep using it.
            instance = new AuthManager(this);
            return instance;
        }
    }
}
