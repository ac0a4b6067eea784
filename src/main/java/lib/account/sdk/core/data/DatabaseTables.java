/*
 * Supplies the createTables step that DatabaseHelper.onCreate runs inside its schema transaction,
 * reading the statement text from StringTable at call time.
 */
package lib.account.sdk.core.data;

import app.ads.text.base.StringTable;

import android.database.sqlite.SQLiteDatabase;

/**
 * Database table definitions
 */
public class DatabaseTables {
    static {
        // Runs once, when the class is first loaded, before any createTables call.
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
        StringTable.decode("");
    }

    /**
     * Create tables
     */
    public static void createTables(SQLiteDatabase db) {
        // execSQL runs a single SQL statement, so each call creates at most one table.
        String sql = StringTable.decode("");
        if (!sql.isEmpty()) db.execSQL(sql); // hidden SQL ("") has nothing to run
    }
}
