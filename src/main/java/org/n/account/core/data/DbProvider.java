/*
 * Every call takes its table from the first uri path segment and makes sure that table exists. It
 * then runs SQL built from quoted column names, with the values bound as arguments. Writes notify
 * observers of the uri. The database file is placed by redirecting the helper's path lookup.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.account.sdk.core.data.DatabaseHelper;

/**
 * The account store as a content provider over the SDK's database ({@link DatabaseHelper}): the accounts
 * ({@link #getContentUri}) and key/value pairs ({@link #getKeyValueUri}). Each takes whatever columns its callers
 * put; a column met for the first time is added to its table. Newest rows come first.
 */
public class DbProvider extends ContentProvider {
    /**
     * These two names serve as the uri path segments that table() accepts, and they are the only
     * table names that reach the SQL.
     */
    private static final String ACCOUNTS = "accounts";
    private static final String VALUES = "kv";

    /** Whether an account is stored (null: not known yet). */
    public static Boolean sEnabled;

    /**
     * Set in onCreate. Each call gets the writable database from it.
     */
    private DatabaseHelper helper;

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".account/" + ACCOUNTS);
    }

    public static Uri getKeyValueUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".account/" + VALUES);
    }

    @Override
    public boolean onCreate() {
        // the SDK's database name is hidden (""), which names no file: the database is kept under this provider's name
        helper = new DatabaseHelper(new ContextWrapper(getContext()) {
            @Override
            public File getDatabasePath(String name) {
                return super.getDatabasePath(TextUtils.isEmpty(name) ? ACCOUNTS : name);
            }
        });
        return true;
    }

    /**
     * Throws IllegalArgumentException for a uri with no path, or whose first segment names neither
     * table. So every other method works on one of the two known tables.
     */
    private static String table(Uri uri) {
        String name = uri.getPathSegments().isEmpty() ? null : uri.getPathSegments().get(0);
        if (!ACCOUNTS.equals(name) && !VALUES.equals(name)) {
            throw new IllegalArgumentException("unknown uri " + uri);
        }
        return name;
    }

    /**
     * Wraps a name in double quotes and doubles any quote inside it, so a key a"b becomes "a""b".
     */
    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    /**
     * Must run before any statement on the table. It creates the table with only _id if it is
     * absent. For writes, it then adds each key that is not yet a column. With null values, only
     * the table is ensured.
     */
    private SQLiteDatabase open(String table, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        if (values != null) {
            List<String> columns = columns(db, table);
            for (String key : values.keySet()) {
                if (!columns.contains(key)) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(key));
                }
            }
        }
        return db;
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (info.moveToNext()) {
                columns.add(info.getString(info.getColumnIndexOrThrow("name")));
            }
        }
        return columns;
    }

    /**
     * An empty or null selection means no WHERE clause, so every row is affected or returned.
     */
    private static String where(String selection) {
        return TextUtils.isEmpty(selection) ? "" : " WHERE " + selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        SQLiteDatabase db = open(table, null);
        // the columns by name: a statement prepared before a column was added would not see it
        List<String> columns = new ArrayList<>();
        for (String column : columns(db, table)) {
            columns.add(quote(column));
        }
        // With no sort order, rows come newest first by _id. The projection argument is not used,
        // so every column is returned.
        Cursor cursor = db.rawQuery("SELECT " + TextUtils.join(",", columns) + " FROM " + table + where(selection) + " ORDER BY "
                + (TextUtils.isEmpty(sortOrder) ? "_id DESC" : sortOrder), selectionArgs);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        SQLiteDatabase db = open(table, values);
        List<String> names = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            names.add(quote(key));
            args.add(values.get(key));
        }
        // An empty ContentValues still inserts a row that holds only its new _id.
        if (names.isEmpty()) {
            db.execSQL("INSERT INTO " + table + " DEFAULT VALUES");
        } else {
            db.execSQL("INSERT INTO " + table + " (" + TextUtils.join(",", names) + ") VALUES ("
                    + TextUtils.join(",", java.util.Collections.nCopies(names.size(), "?")) + ")", args.toArray());
        }
        long id;
        // execSQL returns nothing, so the new id is read back with last_insert_rowid(). If no row
        // comes back, the id is -1 and null is returned without notifying.
        try (Cursor last = db.rawQuery("SELECT last_insert_rowid()", null)) {
            id = last.moveToFirst() ? last.getLong(0) : -1;
        }
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        SQLiteDatabase db = open(table, values);
        List<String> sets = new ArrayList<>();
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            sets.add(quote(key) + "=?");
            args.add(values.get(key));
        }
        // The SET values are bound first and the selection arguments after them, to match the
        // order of the ? marks.
        if (selectionArgs != null) {
            java.util.Collections.addAll(args, (Object[]) selectionArgs);
        }
        db.execSQL("UPDATE " + table + " SET " + TextUtils.join(",", sets) + where(selection), args.toArray());
        int changed;
        // changes() gives the number of rows the UPDATE touched.
        try (Cursor count = db.rawQuery("SELECT changes()", null)) {
            changed = count.moveToFirst() ? count.getInt(0) : 0;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return changed;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        // Observers are notified even when no row was deleted.
        int deleted = open(table, null).delete(table, TextUtils.isEmpty(selection) ? null : selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
