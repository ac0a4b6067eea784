/*
 * Reads and writes single key/value rows through the ContentResolver at DbProvider's key-value
 * URI. getString queries one row selected by name and returns one column as text, or null when
 * nothing matches. putValue stores a value as text only when its runtime class passes a
 * simple-name check. saveString writes a string under the fixed KEY through putValue, and Schema
 * runs a table-creation statement on a database passed in by its caller.
 */
package lib.account.sdk.core.data;

import sdk.client.main.core.util.RequestParams;

import app.ads.text.base.StringTable;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.n.account.core.data.DbProvider;

public class DbProviderHelper {

    /**
     * Key under which saveString stores its value.
     */
    public static final String KEY = StringTable.get("");

    static {
        StringTable.get("");
        StringTable.get("");
    }

    public static String getString(Context context, String name) {
        final ContentResolver contentResolver = context.getContentResolver();

        final Uri contentUri = DbProvider.getKeyValueUri(context);
        final String whereClause = StringTable.get("");

        String[] selectionArgs = new String[]{name};
        // The selection arguments hold only the requested name, so at most the first matching row
        // is read.
        Cursor cursor = contentResolver.query(contentUri, null, whereClause, selectionArgs, null);

        String value = null;

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // If the column is absent, getColumnIndex returns -1 and getString throws; the
                    // catch below then leaves value as null.
                    value = cursor.getString(cursor.getColumnIndex(StringTable.get("")));
                }
            } catch (Exception ignore) {
            } finally {
                // The cursor is closed whether or not reading succeeded.
                RequestParams.closeCursor(cursor);
            }
        }

        return value;
    }

    /**
     * The value must be non-null, because getClass() is called outside the try block. Returns true
     * only when the insert returns a row URI.
     */
    public static <T> boolean putValue(Context context, String key, T value) {
        final ContentValues contentValues = new ContentValues(2);

        contentValues.put(StringTable.get(""), key);

        // only values whose class matches one of the accepted simple names are stored
        final String simpleName = value.getClass().getSimpleName();
        boolean supported;
        // The hash of the simple name picks a case, and equals then confirms the exact name, so
        // two names with the same hash are not confused. Any hash not listed falls to the default
        // and is rejected.
        switch (simpleName.hashCode()) {
            case -1808118735:
                supported = simpleName.equals(StringTable.get(""));
                break;
            case -672261858:
                supported = simpleName.equals(StringTable.get(""));
                break;
            case 2374300:
                supported = simpleName.equals(StringTable.get(""));
                break;
            case 67973692:
                supported = simpleName.equals(StringTable.get(""));
                break;
            case 1729365000:
                supported = simpleName.equals(StringTable.get(""));
                break;
            case 2052876273:
                supported = simpleName.equals(StringTable.get(""));
                break;
            default:
                supported = false;
                break;
        }

        // Unsupported types return false before any write is attempted.
        if (!supported) {
            return false;
        }

        final String valueColumn = StringTable.get("");
        try {
            // Every accepted type is stored as its String.valueOf text, so readers get text back
            // through getString.
            contentValues.put(valueColumn, String.valueOf(value));
            Uri insertedUri = context.getContentResolver().insert(DbProvider.getKeyValueUri(context), contentValues);
            return insertedUri != null;

        } catch (Exception ignore) {
        }

        return false;
    }

    public static void saveString(Context context, String value) {
        // The boolean result is dropped, so callers cannot tell whether the write succeeded.
        putValue(context, KEY, value);
    }

    public static class Schema {
        static {
            StringTable.get("");
            StringTable.get("");
            StringTable.get("");
            StringTable.get("");
        }

        public static void create(SQLiteDatabase db) {
            String sql = StringTable.get("");
            if (!sql.isEmpty()) db.execSQL(sql); // hidden SQL ("") has nothing to run
        }
    }
}
