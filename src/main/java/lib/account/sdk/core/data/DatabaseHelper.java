package lib.account.sdk.core.data;

import app.ads.text.base.StringTable;

import sdk.open.core.module.config.ConfigHelper;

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
        db.beginTransaction();
        /**
         * 创建表
         */
        CacheTable.createTable(db);
        DatabaseTables.createTables(db);
        ((DbProviderHelper.Table) null).createTable(db);
        db.setTransactionSuccessful();
        db.endTransaction();

        CacheTable.initData(context, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 3) {
            ((DbProviderHelper.Table) null).createTable(db);
        }
        if (oldVersion < 4) {
            CacheTable.migrate(db);

            ConfigHelper.loadConfig(context.getApplicationContext(), null);
        }
    }
}
