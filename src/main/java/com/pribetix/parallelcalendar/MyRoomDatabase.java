/*
 * Declares the Room database with the single BillEntity table at schema version 1. It exposes its
 * DAO and a lazily built, process-wide instance.
 */
package com.pribetix.parallelcalendar;

import app.data.bill.BillEntity;
import app.bill.db.BillDao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = BillEntity.class, version = 1, exportSchema = false)
public abstract class MyRoomDatabase extends RoomDatabase {
    public abstract BillDao billDao();

    public static MyRoomDatabase instance;
    /**
     * File name that Room.databaseBuilder opens or creates.
     */
    public static String DATABASE_NAME="bill";

    public static MyRoomDatabase getInstance(Context context) {
        // Checked again under the class lock so that two threads racing here build only one
        // database.
        if (instance == null) {
            synchronized (MyRoomDatabase.class) {
                if (instance == null) {
                    //允许在主线程中操作Room数据库
                    instance = Room.databaseBuilder(context, MyRoomDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries().build();
                }
            }
        }
        // Later calls return this same instance and ignore their Context argument.
        return instance;
    }
}
