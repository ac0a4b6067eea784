/*
 * Concrete Room database for BillEntity. createOpenHelper wires a delegate that creates, drops,
 * opens and validates the BillEntity table, and stores an identity hash in room_master_table for
 * RoomOpenHelper to compare on each open. createInvalidationTracker observes only BillEntity, so
 * DAO observers are notified when that table changes. clearAllTables empties the table, and
 * billDao lazily builds one DAO per database instance.
 */
package com.pribetix.parallelcalendar;

import app.bill.db.BillDao;
import app.bill.db.BillDaoImpl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyRoomDatabase_Impl extends MyRoomDatabase {
    /**
     * Volatile so that the unlocked first read in billDao sees a fully constructed DAO published
     * by another thread.
     */
    public volatile BillDao _billDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the two hash strings passed below with the one stored in
        // room_master_table to decide whether the on-disk schema needs migration or validation.
        SupportSQLiteOpenHelper supportSQLiteOpenHelperCreate = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // This column layout must match the TableInfo built in onValidateSchema, or
                // validation fails on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `BillEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `summary` TEXT, `password` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, holding the hash that
                // later opens compare against.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '95c0dbcb9a508cf80980fdb0d47a1ab5')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs during a destructive fallback migration; the table is recreated afterwards,
                // and the registered callbacks are told that data was lost.
                db.execSQL("DROP TABLE IF EXISTS `BillEntity`");
                // mCallbacks stays null when the builder registered no callbacks, so each loop is
                // guarded.
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    int iSize = MyRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < iSize; i++) {
                        ((RoomDatabase.Callback) MyRoomDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    int iSize = MyRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < iSize; i++) {
                        ((RoomDatabase.Callback) MyRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker is initialized, because the tracker and
                // callbacks may query through it immediately.
                MyRoomDatabase_Impl.this.mDatabase = db;
                MyRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (MyRoomDatabase_Impl.this.mCallbacks != null) {
                    int iSize = MyRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < iSize; i++) {
                        ((RoomDatabase.Callback) MyRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing needs recreating after migration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(4);
                // Column arguments are name, type, notNull, primary key position, default and
                // creation source: _id is NOT NULL and first in the key, while the other columns
                // are nullable with position 0.
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, 1));
                hashMap.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
                hashMap.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("BillEntity", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(db, "BillEntity");
                // TableInfo equality compares columns, foreign keys and indices. A false result
                // makes RoomOpenHelper abort the open with the expected and found schemas in its
                // message.
                if (tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "BillEntity(com.pribetix.parallelcalendar.entity.BillEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "95c0dbcb9a508cf80980fdb0d47a1ab5", "64a01b095c6a052bd9e829a13e3b77ed")).build());
        return supportSQLiteOpenHelperCreate;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so only BillEntity is tracked for invalidation.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "BillEntity");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Main-thread calls are rejected unless the builder allowed main-thread queries, as
        // MyRoomDatabase does.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabaseWritableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `BillEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if the delete failed. A FULL checkpoint copies the write-ahead log into
            // the database so that VACUUM can shrink the file.
            supportSQLiteDatabaseWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!supportSQLiteDatabaseWritableDatabase.inTransaction()) {
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.pribetix.parallelcalendar.MyRoomDatabase
    public BillDao billDao() {
        BillDao billDao;
        // Fast path without locking; the second null check inside the lock stops two threads from
        // each building a DAO.
        if (this._billDao != null) {
            return this._billDao;
        }
        synchronized (this) {
            if (this._billDao == null) {
                this._billDao = new BillDaoImpl(this);
            }
            billDao = this._billDao;
        }
        return billDao;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so upgrades rely on builder-supplied migrations or
        // a destructive fallback.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Room checks at build time that every converter class listed for BillDao was supplied to
        // the builder.
        map.put(BillDao.class, BillDaoImpl.getRequiredConverters());
        return map;
    }
}
