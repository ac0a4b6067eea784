/*
 * Static helpers around the account row stored through DbProvider. queryAccount reads the first
 * matching row through fromCursor. parseAccount maps a server JSON object and response headers to
 * an AccountInfo and updates the SessionStore enabled flag. checkLogin starts a kind-11 login only
 * when status 11 is present and no account is stored. fetchAccount returns the stored account or
 * fetches, saves and returns a profile. hasAccount caches row presence in DbProvider.sEnabled.
 */
package sdk.account.client.core.store;

import sdk.account.core.base.exception.ErrorCodeException;
import sdk.core.account.auth.login.LoginCallback;
import sdk.core.account.auth.login.LoginAction;
import sdk.account.client.core.login.profile.ProfileFetcher;
import sdk.account.core.base.model.AccountInfo;
import auth.sdk.net.api.request.SessionStore;
import sdk.client.main.core.util.RequestParams;
import app.net.api.task.TaskListener;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

public class ConfigHelper {
    static {
        StringTable.lookup("");
    }

    public static AccountInfo queryAccount(Context context) {
        String selection = StringTable.lookup("");
        // A null projection asks for all columns; the selection has no arguments.
        Cursor cursor = context.getContentResolver().query(
                DbProvider.getContentUri(context), null, selection, null, null);
        AccountInfo account = null;
        if (cursor != null) {
            try {
                // Only the first row is read; an empty result gives null.
                if (cursor.moveToFirst()) {
                    // If a column is missing, getColumnIndex returns -1 and the read may throw;
                    // the empty catch then makes the method return null.
                    account = fromCursor(cursor);
                }
            } catch (Exception e) {
            } finally {
                RequestParams.closeCursor(cursor);
            }
        }
        return account;
    }

    public static AccountInfo parseAccount(
            Context context, JSONObject json, Map<String, String> headers, int type) {
        try {
            AccountInfo account = new AccountInfo();
            // getJSONObject and getString throw when the key is missing, which makes the whole
            // method return null, while optString fields fall back to an empty string.
            JSONObject userJson = json.getJSONObject(StringTable.lookup(""));
            String accountName = userJson.getString(StringTable.lookup(""));
            String token = userJson.optString(StringTable.lookup(""));
            // Phone is read only for account types 3 and 14; every other type stores null.
            String phone = type == 3 || type == 14
                    ? userJson.optString(StringTable.lookup(""))
                    : null;

            String userId = userJson.optString(StringTable.lookup(""));
            userJson.optInt(StringTable.lookup(""));
            if (type == 14) {
                TextUtils.isEmpty(userJson.optString(StringTable.lookup("")));
            } else {
                userJson.optString(StringTable.lookup(""));
            }
            // has() is checked first so an absent email or channel becomes null rather than an
            // empty string.
            String email = userJson.has(StringTable.lookup(""))
                    ? userJson.getString(StringTable.lookup(""))
                    : null;
            String channel = userJson.has(StringTable.lookup(""))
                    ? userJson.getString(StringTable.lookup(""))
                    : null;
            // A present value that is not a whole number makes parseInt throw, so the whole parse
            // returns null.
            if (userJson.has(StringTable.lookup(""))) {
                Integer.parseInt(userJson.getString(StringTable.lookup("")));
            }
            account.accountName = accountName;
            account.token = token;
            account.userId = userId;
            account.email = email;
            account.channel = channel;
            if (headers != null) {
                account.sessionTicket = headers.get(StringTable.lookup(""));
                if (headers.get(StringTable.lookup("")) != null) {
                    // A non-numeric login time throws and also yields null.
                    account.lastLoginTime = Long.parseLong(headers.get(StringTable.lookup("")));
                }
                account.appName = headers.get(StringTable.lookup(""));
            }
            account.accountType = type;
            account.syncState = 4;
            account.loginType = 1;
            account.phone = phone;
            // The flag is true only when the value equals 1; a missing value reads as 0 and turns
            // it off. It is set only after every read above has succeeded.
            SessionStore.getInstance().enabled(userJson.optInt(StringTable.lookup(""), 0) == 1);
            return account;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads whatever row the cursor is on; the caller positions it.
     */
    public static AccountInfo fromCursor(Cursor cursor) {
        AccountInfo account = new AccountInfo();
        account.accountName = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.token = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.accountType = cursor.getInt(cursor.getColumnIndex(StringTable.lookup("")));
        account.userId = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.email = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.channel = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.phone = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.syncState = cursor.getInt(cursor.getColumnIndex(StringTable.lookup("")));
        account.loginType = cursor.getInt(cursor.getColumnIndex(StringTable.lookup("")));
        account.sessionTicket = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.expiresAt = cursor.getLong(cursor.getColumnIndex(StringTable.lookup("")));
        account.callerPackage = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.sessionUserId = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.lastLoginTime = cursor.getLong(cursor.getColumnIndex(StringTable.lookup("")));
        account.refreshToken = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        account.appName = cursor.getString(cursor.getColumnIndex(StringTable.lookup("")));
        return account;
    }

    public static void checkLogin(Context context, LoginCallback listener) {
        // Without status 11 nothing happens and the listener is never called.
        if (!RequestParams.containsStatus(11)) {
            return;
        }
        if (queryAccount(context) != null) {
            return;
        }
        try {
            // An ErrorCodeException is only printed, so the listener gets no callback then.
            LoginAction.Factory.create(context, 11).login(listener);
        } catch (ErrorCodeException e) {
            e.printStackTrace();
        }
    }

    public static void fetchAccount(final Context context, final TaskListener<AccountInfo> listener) {
        AccountInfo account = queryAccount(context);
        // no account (ProfileFetcher reports it as a failure) or one without its app name: ask the server
        if (account == null || account.appName == null) {
            new ProfileFetcher(context).fetch(new TaskListener<AccountInfo>() {
                @Override
                public void onSuccess(AccountInfo account1) {
                    // The fetched account is saved before the listener sees it.
                    account1.save(context, true);
                    if (listener != null) {
                        listener.onSuccess(account1);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (listener != null) {
                        listener.onFailure(code, message);
                    }
                }

                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            });
        } else if (listener != null) {
            // The stored-account path calls onSuccess then onFinish, with no onStart.
            listener.onSuccess(account);
            listener.onFinish();
        }
    }

    // The result is cached on DbProvider; a failed query leaves it unset
    public static boolean hasAccount(Context context) {
        // Once set to true or false, the cached value is reused and the provider is not queried
        // again.
        if (DbProvider.sEnabled == null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(
                        DbProvider.getContentUri(context), null, StringTable.lookup(""),
                        null, null);
                // True only when the query returns at least one row; a null cursor counts as none.
                DbProvider.sEnabled = cursor != null && cursor.moveToFirst();
            } catch (Exception e) {
                DbProvider.sEnabled = null;
            } finally {
                RequestParams.closeCursor(cursor);
            }
        }
        // An unset cache, as after a failed query, reads as false.
        return DbProvider.sEnabled != null && DbProvider.sEnabled;
    }
}
