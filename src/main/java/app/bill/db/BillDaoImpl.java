/*
 * Implements BillDao with fixed SQL against the BillEntity table. The constructor builds an
 * insertion adapter once, and every insert call reuses it inside one transaction per call. getAll
 * runs a plain SELECT and maps each cursor row back into a BillEntity. The entity's time and price
 * fields are stored in the username and password columns. The write path and the read path both
 * use that mapping, so a change to one must be matched in the other.
 */
package app.bill.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.bill.BillEntity;

public final class BillDaoImpl implements BillDao {
    /**
     * Database the statements run on; insert also begins and ends its transactions here.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<BillEntity> __insertionAdapterOfBillDaily;

    public BillDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBillDaily = new EntityInsertionAdapter<BillEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity whose id was never set is
                // written with a NULL key. OR ABORT makes a conflicting row throw, which in insert
                // rolls back the whole batch.
                return "INSERT OR ABORT INTO `BillEntity` (`_id`,`username`,`summary`,`password`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillEntity value) {
                // Positions follow the column list: id first, then time into username, summary
                // into summary and price into password. Null strings go through bindNull, because
                // bindString takes only non-null values.
                stmt.bindLong(1, value.id);
                if (value.time == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.time);
                }
                if (value.summary == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.summary);
                }
                if (value.price == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.price);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<BillEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `BillEntity` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillEntity value) {
                stmt.bindLong(1, value.id);
            }
        };
        new EntityDeletionOrUpdateAdapter<BillEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `BillEntity` SET `_id` = ?,`username` = ?,`summary` = ?,`password` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BillEntity value) {
                stmt.bindLong(1, value.id);
                if (value.time == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.time);
                }
                if (value.summary == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.summary);
                }
                if (value.price == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.price);
                }
                stmt.bindLong(5, value.id);
            }
        };
    }

    @Override
    public void insert(BillEntity... billDaily) {
        __db.assertNotSuspendingTransaction();
        // One transaction covers all the given entities. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // written. For example, three entities with the second conflicting leave none stored.
        __db.beginTransaction();
        try {
            // An empty vararg inserts nothing and still commits.
            __insertionAdapterOfBillDaily.insert(billDaily);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<BillEntity> getAll() {
        final String _sql = "SELECT * FROM billentity";
        // Borrowed from Room's statement pool with zero bound arguments; the finally block
        // releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws here
            // rather than during row mapping.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final List<BillEntity> _result = new ArrayList<BillEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _tmpTime;
                // The username column carries the entity's time value, mirroring the insert
                // binding; SQL NULL stays null.
                if (_cursor.isNull(_cursorIndexOfUsername)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfUsername);
                }
                final String _tmpSummary;
                if (_cursor.isNull(_cursorIndexOfSummary)) {
                    _tmpSummary = null;
                } else {
                    _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
                }
                final String _tmpPrice;
                if (_cursor.isNull(_cursorIndexOfPassword)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = _cursor.getString(_cursorIndexOfPassword);
                }
                // The constructor takes only the three text values, so the key is set afterwards
                // from _id.
                final BillEntity _item = new BillEntity(_tmpTime, _tmpSummary, _tmpPrice);
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the statement goes back
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * BillEntity needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
