package com.support;

import android.app.Activity;
import android.content.Intent;

import org.n.account.core.data.DbProvider;

import app.common.SessionManager;

/**
 * Signs the user out (the mine tab's logout row): the stored account leaves the account store, the account info
 * cached for the session is dropped, and the app starts over at its launcher screen, which signs in anew.
 */
public final class LogoutHelper {
    private LogoutHelper() {
    }

    public static void logout(Activity activity) {
        activity.getContentResolver().delete(DbProvider.getContentUri(activity), null, null);
        DbProvider.sEnabled = null;
        SessionManager.getInstance().setAccountInfo(null);
        Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(start);
        }
        activity.finish();
    }
}
