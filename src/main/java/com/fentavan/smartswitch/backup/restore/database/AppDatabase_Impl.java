/*
 * Room's concrete AppDatabase. createOpenHelper wraps a RoomOpenHelper delegate that creates,
 * drops, opens and validates the HouseAds table, and the configuration's factory builds the SQLite
 * helper around it. The identity hash stored in room_master_table and passed to RoomOpenHelper
 * lets Room check at open time that the stored schema is this one. createInvalidationTracker
 * watches only HouseAds, clearAllTables empties it, and houseAdsDao hands every caller one lazily
 * made HouseAdsDao_Impl.
 */
package com.fentavan.smartswitch.backup.restore.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fentavan.smartswitch.backup.restore.dao.HouseAdsDao;
import com.fentavan.smartswitch.backup.restore.dao.HouseAdsDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase: creates and checks the HouseAds table and hands out the
 * DAO. Room.databaseBuilder finds this class by the name AppDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unsynchronized first read in houseAdsDao sees a DAO that another thread has
  // fully built.
  private volatile HouseAdsDao _houseAdsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version passed to Delegate is 1, matching version = 1 in AppDatabase's @Database
    // annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. priority and interval
        // are NOT NULL, while the TEXT columns allow null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HouseAds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon` TEXT, `name` TEXT, `packageName` TEXT, `detail` TEXT, `priority` INTEGER NOT NULL, `interval` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single identity row, and INSERT OR REPLACE overwrites that
        // row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52d3c59822cab29cb40677c64553c002')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HouseAds`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, then the invalidation tracker is set up on it, and only
        // then do callbacks run, so callbacks see a tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHouseAds = new HashMap<String, TableInfo.Column>(7);
        // Each Column gives the name, SQL type, not-null flag and primary-key position. id is at
        // position 1, and 0 marks a column that is not part of the key.
        _columnsHouseAds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseAds.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseAds.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseAds.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseAds.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseAds.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHouseAds.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHouseAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHouseAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHouseAds = new TableInfo("HouseAds", _columnsHouseAds, _foreignKeysHouseAds, _indicesHouseAds);
        final TableInfo _existingHouseAds = TableInfo.read(_db, "HouseAds");
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message prints the expected and found tables side by side.
        if (! _infoHouseAds.equals(_existingHouseAds)) {
          return new RoomOpenHelper.ValidationResult(false, "HouseAds(com.fentavan.smartswitch.backup.restore.entities.HouseAds).\n"
                  + " Expected:\n" + _infoHouseAds + "\n"
                  + " Found:\n" + _existingHouseAds);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52d3c59822cab29cb40677c64553c002", "52d3c59822cab29cb40677c64553c002");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only HouseAds
    // changes reach observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HouseAds");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread; assertNotMainThread throws there unless main-thread queries
    // are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HouseAds`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction has ended, because VACUUM
      // cannot run inside a transaction. The inTransaction check skips it while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HouseAdsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public HouseAdsDao houseAdsDao() {
    if (_houseAdsDao != null) {
      return _houseAdsDao;
    } else {
      // Double-checked locking on this: the second null test inside the lock stops two threads
      // that both saw null from building two DAOs.
      synchronized(this) {
        if(_houseAdsDao == null) {
          _houseAdsDao = new HouseAdsDao_Impl(this);
        }
        return _houseAdsDao;
      }
    }
  }
}
