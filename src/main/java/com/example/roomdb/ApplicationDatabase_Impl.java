/*
 * Backs the avatar Room database. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, opens and validates the schema, then builds the SQLite helper. createInvalidationTracker
 * watches AnimeAvatarTable, clearAllTables empties it inside a transaction, and getAnimeAvatarDao
 * lazily creates one shared AvatarDAO_Impl. Callbacks registered in mCallbacks are notified on
 * create, on open and on destructive migration.
 */
package com.example.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.roomdb.dao.AvatarDAO;
import com.example.roomdb.dao.AvatarDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with one table, AnimeAvatarTable, at schema version 4. The automatic migration
 * from version 3 to 4 is registered.
 */
public final class ApplicationDatabase_Impl extends ApplicationDatabase {
  /**
   * Volatile so that the double-checked locking in getAnimeAvatarDao publishes a fully built DAO
   * to other threads.
   */
  private volatile AvatarDAO _avatarDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4; RoomOpenHelper combines it with the hash strings
    // passed after the delegate to choose between creating, migrating and validating the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All fourteen columns are NOT NULL: uid is the auto-incrementing INTEGER primary key and
        // the other thirteen are TEXT. This layout must match the TableInfo built in
        // onValidateSchema, or validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AnimeAvatarTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Outfit` TEXT NOT NULL, `Skin` TEXT NOT NULL, `Hair` TEXT NOT NULL, `Ear` TEXT NOT NULL, `Emotion` TEXT NOT NULL, `Eyebrow` TEXT NOT NULL, `HairAccessories` TEXT NOT NULL, `Mouth` TEXT NOT NULL, `Wing` TEXT NOT NULL, `Eye` TEXT NOT NULL, `Accessories` TEXT NOT NULL, `Background` TEXT NOT NULL, `ThumbnailPath` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single identity row rather than failing on its primary
        // key; Room compares this stored hash with the one given to RoomOpenHelper on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4979aacaba467dcb1f600c278373e971')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the avatar table is dropped; registered callbacks, when there are any, are then
        // told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `AnimeAvatarTable`");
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
        // Keeps the opened handle and initialises invalidation tracking on it before user
        // callbacks run, so the callbacks see a database that is already set up.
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
        // Full-text-search sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAnimeAvatarTable = new HashMap<String, TableInfo.Column>(14);
        // For uid, true marks NOT NULL and 1 is its position in the primary key; the other columns
        // use 0 because they are not part of the key.
        _columnsAnimeAvatarTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Outfit", new TableInfo.Column("Outfit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Skin", new TableInfo.Column("Skin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Hair", new TableInfo.Column("Hair", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Ear", new TableInfo.Column("Ear", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Emotion", new TableInfo.Column("Emotion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Eyebrow", new TableInfo.Column("Eyebrow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("HairAccessories", new TableInfo.Column("HairAccessories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Mouth", new TableInfo.Column("Mouth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Wing", new TableInfo.Column("Wing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Eye", new TableInfo.Column("Eye", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Accessories", new TableInfo.Column("Accessories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("Background", new TableInfo.Column("Background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnimeAvatarTable.put("ThumbnailPath", new TableInfo.Column("ThumbnailPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so the existing table must have none for the
        // comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnimeAvatarTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnimeAvatarTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnimeAvatarTable = new TableInfo("AnimeAvatarTable", _columnsAnimeAvatarTable, _foreignKeysAnimeAvatarTable, _indicesAnimeAvatarTable);
        final TableInfo _existingAnimeAvatarTable = TableInfo.read(_db, "AnimeAvatarTable");
        // Any difference in columns, types, nullability, key positions, foreign keys or indices
        // fails validation, and the message prints the expected and found definitions.
        if (!_infoAnimeAvatarTable.equals(_existingAnimeAvatarTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AnimeAvatarTable(com.example.roomdb.entities.AvatarEntity).\n"
                  + " Expected:\n" + _infoAnimeAvatarTable + "\n"
                  + " Found:\n" + _existingAnimeAvatarTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4979aacaba467dcb1f600c278373e971", "410e3defe3275c841968fc8dd0761f05");
    // Uses the context and database name from the Room configuration together with the callback
    // above, then lets the configured factory create the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so AnimeAvatarTable
    // is the only table observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnimeAvatarTable");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in a transaction; if it throws, endTransaction runs without
      // setTransactionSuccessful and the deletion is rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AnimeAvatarTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and VACUUM then reclaims free pages. VACUUM is skipped while an outer transaction is still
      // open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AvatarDAO.class, AvatarDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, since the one auto-migration below is constructed without any spec
    // class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map goes unused because the single auto-migration takes no spec.
    return Arrays.asList(new ApplicationDatabase_AutoMigration_3_4_Impl());
  }

  @Override
  public AvatarDAO getAnimeAvatarDao() {
    // Takes the fast path without locking once the DAO exists. The synchronized block and its
    // second null check ensure that racing threads create only one AvatarDAO_Impl.
    if (_avatarDAO != null) {
      return _avatarDAO;
    } else {
      synchronized(this) {
        if(_avatarDAO == null) {
          _avatarDAO = new AvatarDAO_Impl(this);
        }
        return _avatarDAO;
      }
    }
  }
}
