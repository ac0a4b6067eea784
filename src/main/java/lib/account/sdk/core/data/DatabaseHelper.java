/*
 * Opens the SQLite database at version 5, creating every schema in one transaction before copying
 * legacy data on first creation. Upgrades from below version 4 add the missing tables in steps.
 */
package lib.account.sdk.core.data;

import app.ads.text.base.StringTable;


import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库操作类
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = StringTable.decode("");

    private static final int DB_VERSION = 5;

    public Context context;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Schema creation is grouped in one transaction so the three table sets commit together.
        db.beginTransaction();
        /**
         * 创建表
         */
        DbSchema.createTable(db);
        DatabaseTables.createTables(db);
        DbProviderHelper.Schema.create(db);
        db.setTransactionSuccessful();
        db.endTransaction();

        // The legacy copy runs after the transaction ends, so its writes are not part of the
        // schema commit.
        DbSchema.copyLegacyDatabase(context, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The checks build on each other: an upgrade from version 2 runs both blocks, while one
        // from 4 to 5 runs neither.
        if (oldVersion < 3) {
            DbProviderHelper.Schema.create(db);
        }
        if (oldVersion < 4) {
            DbSchema.createTable(db);

            DbSchema.copyLegacyDatabase(context.getApplicationContext(), db);
        }
    }
}
