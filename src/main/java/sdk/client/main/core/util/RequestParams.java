package sdk.client.main.core.util;

import android.database.Cursor;

import sdk.core.account.auth.AuthManager;

/** Helpers of the account SDK: whether the host app enabled a login type, and closing a cursor quietly. */
public final class RequestParams {
    private RequestParams() {
    }

    /** True when the started SDK's config lists this login type. */
    public static boolean containsStatus(int type) {
        AuthManager manager = AuthManager.getInstance();
        if (manager == null || manager.getConfig() == null || manager.getConfig().getLoginTypes() == null) {
            return false;
        }
        for (int t : manager.getConfig().getLoginTypes()) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception ignore) {
            }
        }
    }
}
