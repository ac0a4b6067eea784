/*
 * Room DAO for BillEntity rows: getAll reads every row of billentity, and insert adds any number
 * of rows.
 */
package app.bill.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.data.bill.BillEntity;

@Dao
interface BillDao {
        @Query("SELECT * FROM billentity")
        fun getAll(): List<BillEntity>

        @Insert
        fun insert(vararg billDaily: BillEntity)
        }
