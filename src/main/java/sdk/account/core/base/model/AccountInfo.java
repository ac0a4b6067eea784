/*
 * Holds one account record as public fields and persists it through the content provider at
 * DbProvider.getContentUri. save inserts the fields as a new row, first moving any existing
 * account that ConfigHelper reports in state 4 back to state 0. It then reads the new row id from
 * the second path segment of the returned URI. update and updateState select rows by that id, so
 * they do nothing and return false until id is non-negative. Column keys, selection clauses and
 * toString labels all come from StringTable.
 */
package sdk.account.core.base.model;

import lib.account.sdk.core.data.DbProviderHelper;
import sdk.account.client.core.store.ConfigHelper;

import app.ads.text.base.StringTable;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

import org.n.account.core.data.DbProvider;

public class AccountInfo {

    /**
     * -1 marks a record not yet saved; update and updateState refuse to run while id is negative,
     * and a successful save replaces it with the inserted row's id.
     */
    public long id = -1;
    public String accountName = null;
    public String token = null;
    public int accountType = -1;
    public String userId = null;
    public String email = null;
    public String phone = null;
    /**
     * 0 and 4 are the only values updateState ever writes, and save resets a stored account from 4
     * to 0.
     */
    public int syncState = 0;
    public int loginType = 2;
    public String sessionTicket = null;
    public String deviceId = null;
    public long lastLoginTime = -1;
    public String refreshToken = null;
    public String appName;
    public String channel = null;

    /**
     * When empty, save stores the calling context's own package name in this column instead.
     */
    public String callerPackage = null;
    public String sessionUserId = null;
    public long expiresAt = 0;

    static {
        StringTable.decode("");
    }

    /**
     * Writes only appName, and only when it is non-empty; true means the resolver reported at
     * least one changed row. A negative id or an empty appName sends nothing and gives false.
     */
    public boolean update(Context context) {
        if (id < 0) return false;

        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(appName)) {
            values.put(StringTable.decode(""), appName);
        }
        // The selection appends this id to a StringTable prefix, so the update targets the row
        // that save created.
        int updated = (values.size() > 0) ? context.getContentResolver().
                update(DbProvider.getContentUri(context), values,
                        StringTable.decode("") + id, null) : 0;
        if (updated > 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes newState only when it is 0 or 4 and ignores any other value. Every branch returns
     * false, so the result never tells the caller whether a row changed.
     */
    public boolean updateState(Context context, int newState, int expectedState) {
        if (id < 0) {
            return false;
        }
        switch (newState) {
            case 0:
            case 4: {
                ContentValues values = new ContentValues();
                values.put(StringTable.decode(""), newState);
                if (expectedState >= 0) { // only when the stored state matches expectedState
                    context.getContentResolver().update(
                            DbProvider.getContentUri(context), values,
                            StringTable.decode("")
                                    + id
                                    + StringTable.decode("")
                                    + StringTable.decode("")
                                    + StringTable.decode("")
                                    + expectedState, null);
                } else {
                    // A negative expectedState skips the state condition, and the row is matched
                    // by id alone.
                    context.getContentResolver().update(
                            DbProvider.getContentUri(context),
                            values,
                            StringTable.decode("") + id,
                            null);
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Inserts this account and stores the new row id.
     *
     * @return true if the row was inserted and its id was read back
     */
    public boolean save(Context context, boolean overWritePackage) {
        // ConfigHelper may return null when no account is stored, and the state reset is then
        // skipped.
        AccountInfo appInfo = ConfigHelper.queryAccount(context);
        if (appInfo != null) {
            // an existing account in state 4 is set back to state 0
            if (appInfo.syncState == 4) {
                // Passing the current state as expectedState sends the update through the branch
                // whose selection also includes the state.
                appInfo.updateState(context, 0,
                        appInfo.syncState);
            }
        }
        // Every field except id, sessionUserId and expiresAt is written; callerPackage reaches the
        // row through packageName.
        ContentValues values = new ContentValues();
        values.put(StringTable.decode(""), accountName);
        values.put(StringTable.decode(""), token);
        values.put(StringTable.decode(""), accountType);
        values.put(StringTable.decode(""), userId);
        values.put(StringTable.decode(""), email);
        values.put(StringTable.decode(""), channel);
        values.put(StringTable.decode(""), phone);
        values.put(StringTable.decode(""), syncState);
        values.put(StringTable.decode(""), loginType);
        values.put(StringTable.decode(""), sessionTicket);
        values.put(StringTable.decode(""), deviceId);
        values.put(StringTable.decode(""), lastLoginTime);
        values.put(StringTable.decode(""), refreshToken);
        String packageName = TextUtils.isEmpty(callerPackage) ? context.getPackageName()
                : callerPackage;
        values.put(StringTable.decode(""), packageName);
        values.put(StringTable.decode(""), appName);
        Uri uri = null;
        // Any provider exception is swallowed and leaves uri null, so save returns false instead
        // of throwing.
        try {
            uri = context.getContentResolver().insert(
                    DbProvider.getContentUri(context), values);
        } catch (Exception e) {
        }
        if (uri != null) {
            DbProvider.sEnabled = true;
            DbProviderHelper.saveString(context, accountName);
            // 插入成功，获取id
            List<String> segments = uri.getPathSegments();
            // The id is the second path segment: segments [table, 42] give id 42. A shorter path
            // returns false and leaves id unchanged even though a row was inserted. A non-numeric
            // segment makes parseLong throw NumberFormatException out of save.
            if (segments != null && segments.size() >= 2) {
                id = Long.parseLong(segments.get(1));
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // String fields are followed by a quote character. token, channel, appName, callerPackage,
        // sessionUserId and expiresAt are not included.
        return StringTable.decode("")
                + id
                + StringTable.decode("")
                + accountName
                + '\''
                + StringTable.decode("")
                + accountType
                + StringTable.decode("")
                + userId
                + '\''
                + StringTable.decode("")
                + email
                + '\''
                + StringTable.decode("")
                + phone
                + '\''
                + StringTable.decode("")
                + syncState
                + StringTable.decode("")
                + loginType
                + StringTable.decode("")
                + sessionTicket
                + '\''
                + StringTable.decode("")
                + deviceId
                + '\''
                + StringTable.decode("")
                + lastLoginTime
                + StringTable.decode("")
                + refreshToken
                + '\''
                + StringTable.decode("")
                + '}';
    }
}
