/*
 * Implements HouseAdsDao on a RoomDatabase with explicit SQL for each operation. Three adapters
 * are built once in the constructor. They hold the insert, delete and update statements and copy a
 * HouseAds object's seven fields into statement arguments. Each write method runs one adapter
 * inside a begin, mark-successful, end transaction. Each read method acquires a pooled
 * RoomSQLiteQuery and runs it through DBUtil.query. It then reads columns by name into HouseAds
 * objects and closes the cursor and releases the statement in a finally block.
 */
package com.fentavan.smartswitch.backup.restore.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavan.smartswitch.backup.restore.entities.HouseAds;

import java.util.ArrayList;
import java.util.List;

public final class HouseAdsDao_Impl implements HouseAdsDao {
  /**
   * Shared by every adapter and method, so all statements and transactions run against this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Reuses the statement text from createQuery for each entity it binds, so only bind changes per
   * row.
   */
  private final EntityInsertionAdapter<HouseAds> __insertionAdapterOfHouseAds;

  private final EntityDeletionOrUpdateAdapter<HouseAds> __deletionAdapterOfHouseAds;

  private final EntityDeletionOrUpdateAdapter<HouseAds> __updateAdapterOfHouseAds;

  public HouseAdsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHouseAds = new EntityInsertionAdapter<HouseAds>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0. When id is the integer primary key, SQLite
        // then picks the key itself. OR REPLACE makes an existing row with the same non-zero id
        // get overwritten. Example: id 0 is bound as NULL and a new row is added, while id 5 with
        // row 5 present replaces that row.
        return "INSERT OR REPLACE INTO `HouseAds` (`id`,`icon`,`name`,`packageName`,`detail`,`priority`,`interval`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseAds value) {
        // Argument indexes 1 to 7 follow the column list in the query above, so reordering one
        // means reordering the other.
        stmt.bindLong(1, value.getId());
        // bindString cannot take null, so each nullable string column is bound as SQL NULL
        // instead.
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetail());
        }
        // priority and interval are ints widened to long for bindLong.
        stmt.bindLong(6, value.getPriority());
        stmt.bindLong(7, value.getInterval());
      }
    };
    this.__deletionAdapterOfHouseAds = new EntityDeletionOrUpdateAdapter<HouseAds>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id, so the other fields of the passed object do not matter, and an id
        // with no row deletes nothing.
        return "DELETE FROM `HouseAds` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseAds value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHouseAds = new EntityDeletionOrUpdateAdapter<HouseAds>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the object, so a field that is null in the object becomes
        // NULL in the stored row.
        return "UPDATE OR REPLACE `HouseAds` SET `id` = ?,`icon` = ?,`name` = ?,`packageName` = ?,`detail` = ?,`priority` = ?,`interval` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HouseAds value) {
        stmt.bindLong(1, value.getId());
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPackageName());
        }
        if (value.getDetail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetail());
        }
        stmt.bindLong(6, value.getPriority());
        stmt.bindLong(7, value.getInterval());
        // The id is bound twice: index 1 is the new value and index 8 is the WHERE match. Both
        // come from getId, so update never changes a row's id, and an object whose id has no row
        // changes nothing.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insert(final HouseAds houseAds) {
    // Room's guard against running this blocking call from inside a suspending transaction; it
    // runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the row just written.
      final long _result = __insertionAdapterOfHouseAds.insertAndReturnId(houseAds);
      // Reached only if the insert did not throw; otherwise endTransaction in finally rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<HouseAds> houseAdsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so either every row is written or, if one fails,
      // none are; an empty list commits nothing.
      __insertionAdapterOfHouseAds.insert(houseAdsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HouseAds houseAds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this void method discards.
      __deletionAdapterOfHouseAds.handle(houseAds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HouseAds houseAds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHouseAds.handle(houseAds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM HouseAds";
    // A pooled query with zero arguments; release() in finally hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied; null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the else branch only covers a cursor with no rows and then
      // reports 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HouseAds> getAll() {
    // Highest priority comes first; for example, priorities 1, 5 and 3 come back as 5, 3, 1. Rows
    // with equal priority have no set order.
    final String _sql = "SELECT * FROM HouseAds ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. A missing column throws here
      // instead of the code reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<HouseAds> _result = new ArrayList<HouseAds>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final HouseAds _item;
        final int _tmpId;
        // On an Android SQLite cursor, getInt returns 0 for a NULL column, so NULL numbers come
        // back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIcon;
        // getString returns null for a NULL column, so null strings written by insert read back as
        // null.
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpDetail;
        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        _item = new HouseAds(_tmpId,_tmpIcon,_tmpName,_tmpPackageName,_tmpDetail,_tmpPriority,_tmpInterval);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HouseAds findById(final int id) {
    // SQLite table names are case-insensitive, so HOUSEADS names the same table as HouseAds.
    final String _sql = "SELECT * FROM HOUSEADS WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the single placeholder, which is at index 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
      final HouseAds _result;
      // When no row has this id, the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpDetail;
        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpInterval;
        _tmpInterval = _cursor.getInt(_cursorIndexOfInterval);
        _result = new HouseAds(_tmpId,_tmpIcon,_tmpName,_tmpPackageName,_tmpDetail,_tmpPriority,_tmpInterval);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
