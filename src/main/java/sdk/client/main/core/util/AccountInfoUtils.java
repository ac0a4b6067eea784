package sdk.client.main.core.util;

import sdk.account.core.base.model.AccountInfo;

/** What the account requests are signed with: the account's token, its app name (the Base64 public key) and its secondary id. */
public final class AccountInfoUtils {
    private AccountInfoUtils() {
    }

    public static String getToken(AccountInfo account) {
        return account == null ? null : account.token;
    }

    public static String getAppName(AccountInfo account) {
        return account == null ? null : account.appName;
    }

    public static String getSecondaryId(AccountInfo account) {
        return account == null ? null : account.userId;
    }
}
