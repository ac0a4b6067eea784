/*
 * Defines a table name and its column names, drops or creates that table, and moves rows from a
 * legacy database file into the current one. copyLegacyDatabase works in one pass: it finds the
 * legacy file in the app's database directory and opens it read-only. It copies every row of the
 * same table into the given database, replacing rows on conflict, then deletes every database file
 * whose name starts with the legacy name. It returns quietly on bad input or a missing file and
 * swallows any exception during the copy.
 */
package lib.account.sdk.core.data;

import sdk.core.base.util.NibbleSwap;
import sdk.core.base.util.StorageFiles;
import sdk.client.main.core.util.RequestParams;

import app.ads.text.base.StringTable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;

public class DbSchema {
    /**
     * Name of the table copied from the legacy database and written into the current one.
     */
    public static final String tableName = StringTable.get("");

    static {
        StringTable.get("");
    }

    public static final String typeColumn = StringTable.get("");

    public static final String keyColumn = StringTable.get("");

    public static final String nameColumn = StringTable.get("");

    public static final String valueColumn = StringTable.get("");

    public static final String pathColumn = StringTable.get("");

    public static final String hashColumn = StringTable.get("");

    public static final String sizeColumn = StringTable.get("");

    public static final String tagColumn = StringTable.get("");

    public static final String flagColumn = StringTable.get("");

    public static final String authorityColumn = StringTable.get("");

    public static final String extraColumn = StringTable.get("");

    public static final String urlColumn = StringTable.get("");

    public static final String timeColumn = StringTable.get("");

    public static final String idColumn = StringTable.get("");

    static {
        StringTable.get("");
    }

    public static void dropTable(SQLiteDatabase db) {
        // A null or closed database is skipped instead of failing on execSQL.
        if (db != null && db.isOpen()) {
            db.execSQL(StringTable.get(""));
        }
    }

    public static void createTable(SQLiteDatabase db) {
        String sql = StringTable.get("");
        if (!sql.isEmpty()) db.execSQL(sql); // hidden SQL ("") has nothing to run
    }

    /**
     * The target database must be open; a null context or a null or closed database returns
     * without doing anything.
     */
    public static void copyLegacyDatabase(Context context, SQLiteDatabase db) {
        if (context == null || db == null || !db.isOpen()) {
            return;
        }

        String legacyDatabaseName = NibbleSwap.swapNibbles(new byte[]{});

        // If the legacy name matches this name, the copy stops here. Otherwise the prefix deletion
        // below would also remove that database's own files.
        if (TextUtils.equals(StringTable.get(""), legacyDatabaseName)) {
            return;
        }

        Cursor cursor = null;
        String oldDbPath = null;

        try {
            File dbPathFile = context.getDatabasePath(legacyDatabaseName);
            // No legacy file means there is nothing to migrate.
            if (dbPathFile == null || !dbPathFile.exists()) {
                return;
            }

            oldDbPath = dbPathFile.getAbsolutePath();
        } catch (Exception ignore) {
        }

        // Also covers the case where resolving the path threw and oldDbPath stayed null.
        if (TextUtils.isEmpty(oldDbPath)) {
            return;
        }

        try {
            // Opened read-only, since rows are only read from it before its files are removed.
            SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(oldDbPath, null, SQLiteDatabase.OPEN_READONLY, null);
            cursor = oldDb.query(tableName, null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues contentValues = new ContentValues();

                    // Each column is looked up by name in the legacy table. If any column is
                    // missing, the lookup fails, the exception ends the whole loop, and the legacy
                    // files are not deleted.
                    contentValues.put(keyColumn, cursor.getString(cursor.getColumnIndex(keyColumn)));
                    contentValues.put(nameColumn, cursor.getString(cursor.getColumnIndex(nameColumn)));
                    contentValues.put(typeColumn, cursor.getInt(cursor.getColumnIndex(typeColumn)));
                    contentValues.put(valueColumn, cursor.getString(cursor.getColumnIndex(valueColumn)));

                    contentValues.put(pathColumn, cursor.getString(cursor.getColumnIndex(pathColumn)));
                    contentValues.put(hashColumn, cursor.getString(cursor.getColumnIndex(hashColumn)));
                    contentValues.put(authorityColumn, cursor.getString(cursor.getColumnIndex(authorityColumn)));
                    contentValues.put(sizeColumn, cursor.getInt(cursor.getColumnIndex(sizeColumn)));

                    contentValues.put(flagColumn, cursor.getInt(cursor.getColumnIndex(flagColumn)));
                    contentValues.put(tagColumn, cursor.getString(cursor.getColumnIndex(tagColumn)));
                    contentValues.put(urlColumn, cursor.getString(cursor.getColumnIndex(urlColumn)));

                    contentValues.put(timeColumn, cursor.getLong(cursor.getColumnIndex(timeColumn)));

                    contentValues.put(idColumn, cursor.getString(cursor.getColumnIndex(idColumn)));
                    contentValues.put(extraColumn, cursor.getString(cursor.getColumnIndex(extraColumn)));

                    // CONFLICT_REPLACE lets a legacy row overwrite an existing row that has the
                    // same key, so running the migration again does not fail on duplicates.
                    db.insertWithOnConflict(tableName, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);

                } while (cursor.moveToNext());
            }

            if (oldDb != null && oldDb.isOpen()) {
                // The legacy database is closed before its files are deleted below.
                oldDb.close();
            }

            final String[] dbNames = context.databaseList();
            for (final String dbName : dbNames) {
                // Every database name beginning with the legacy name is matched. This includes
                // companion files such as the name plus "-journal", and also any unrelated
                // database that shares the prefix.
                if (dbName.startsWith(legacyDatabaseName)) {
                    final File databaseFile = context.getDatabasePath(dbName);
                    StorageFiles.deleteEntry(databaseFile);
                }
            }
        } catch (Exception ignore) {
        } finally {
            // Runs whether the copy finished or stopped on an exception.
            RequestParams.closeCursor(cursor);
        }

    }
}
