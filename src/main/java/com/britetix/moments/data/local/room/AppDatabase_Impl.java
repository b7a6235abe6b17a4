/*
 * Room database implementation for three tables: push notifications, personalize items and find-my
 * location data. The open delegate creates, drops and validates the schema at version 3, and it
 * starts the invalidation tracker whenever a connection opens. The tracker watches the same three
 * tables that clearAllTables empties. Each DAO accessor builds its implementation once per
 * database object, lazily and under a lock. The type-converter map tells Room which converters
 * each DAO needs. No auto-migrations or migration specs are declared.
 */
package com.britetix.moments.data.local.room;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, null until first requested; they are volatile so the unlocked read in
  // each accessor sees a fully published object.
  private volatile PushNotificationDiscoverCardDao _pushNotificationDiscoverCardDao;

  private volatile PersonalizeItemDao _personalizeItemDao;

  private volatile FindMyBritetixDataDao _findMyBritetixDataDao;

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // The first hash is the one written into room_master_table below. Room reads it back on open
    // to check that the on-disk schema matches this code.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "b9ddf8da6b80f2cf5dafe7c9b6fc9c41", "fecb9af938a165fea2f321aef567687f") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // IF NOT EXISTS lets this statement run against a database that already holds the table
        // without failing.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `push_notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `action` TEXT, `pid` TEXT, `featureType` TEXT, `url` TEXT, `imgUrl` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `personalize_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` TEXT NOT NULL, `item_id` TEXT NOT NULL)");
        // The primary key is the pair of id and isLeft, so one id can hold two rows: one with
        // isLeft 1 and one with isLeft 0.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `find_my_britetix_data` (`id` TEXT NOT NULL, `pid` TEXT, `isConnected` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `lastConnectedTime` TEXT, `isLeft` INTEGER NOT NULL, `isTrueWireless` INTEGER NOT NULL, `isPreciseLocation` INTEGER NOT NULL, PRIMARY KEY(`id`, `isLeft`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash; INSERT OR REPLACE overwrites any earlier value, so after
        // creation the stored hash equals the delegate's.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9ddf8da6b80f2cf5dafe7c9b6fc9c41')");
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Drops only the three entity tables; room_master_table is left in place.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `push_notification`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `personalize_item`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `find_my_britetix_data`");
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        // Sets up change tracking on each newly opened connection, so observers of the three
        // tables can be notified of writes.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        // Removes full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // The expected columns are built by hand and compared with what TableInfo.read finds in
        // the live database. The Column arguments are name, SQL type, not-null flag, primary-key
        // position (0 means not in the key), default value and a source marker.
        final HashMap<String, TableInfo.Column> _columnsPushNotification = new HashMap<String, TableInfo.Column>(8);
        _columnsPushNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPushNotification.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPushNotification.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsPushNotification.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsPushNotification.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsPushNotification.put("featureType", new TableInfo.Column("featureType", "TEXT", false, 0, null, 1));
        _columnsPushNotification.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsPushNotification.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPushNotification = new HashSet<>(0);
        final HashSet _indicesPushNotification = new HashSet<>(0);
        final TableInfo _infoPushNotification = new TableInfo("push_notification", _columnsPushNotification, _foreignKeysPushNotification, _indicesPushNotification);
        final TableInfo _existingPushNotification = TableInfo.read(db, "push_notification");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // shows both the expected and the found table.
        if (!_infoPushNotification.equals(_existingPushNotification)) {
          return new RoomOpenDelegate.ValidationResult(false, "push_notification(com.britetix.moments.data.local.room.PushNotificationDiscoverCardEntity).\n"
                  + " Expected:\n" + _infoPushNotification + "\n"
                  + " Found:\n" + _existingPushNotification);
        }
        final HashMap<String, TableInfo.Column> _columnsPersonalizeItem = new HashMap<String, TableInfo.Column>(3);
        _columnsPersonalizeItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPersonalizeItem.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, 1));
        _columnsPersonalizeItem.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPersonalizeItem = new HashSet<>(0);
        final HashSet _indicesPersonalizeItem = new HashSet<>(0);
        final TableInfo _infoPersonalizeItem = new TableInfo("personalize_item", _columnsPersonalizeItem, _foreignKeysPersonalizeItem, _indicesPersonalizeItem);
        final TableInfo _existingPersonalizeItem = TableInfo.read(db, "personalize_item");
        if (!_infoPersonalizeItem.equals(_existingPersonalizeItem)) {
          return new RoomOpenDelegate.ValidationResult(false, "personalize_item(com.britetix.moments.data.local.room.PersonalizeItemEntity).\n"
                  + " Expected:\n" + _infoPersonalizeItem + "\n"
                  + " Found:\n" + _existingPersonalizeItem);
        }
        final HashMap<String, TableInfo.Column> _columnsFindMyBritetixData = new HashMap<String, TableInfo.Column>(9);
        _columnsFindMyBritetixData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsFindMyBritetixData.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, 1));
        _columnsFindMyBritetixData.put("isConnected", new TableInfo.Column("isConnected", "INTEGER", true, 0, null, 1));
        _columnsFindMyBritetixData.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsFindMyBritetixData.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsFindMyBritetixData.put("lastConnectedTime", new TableInfo.Column("lastConnectedTime", "TEXT", false, 0, null, 1));
        // isLeft takes key position 2 after id at position 1, which matches the two-column primary
        // key in the CREATE statement.
        _columnsFindMyBritetixData.put("isLeft", new TableInfo.Column("isLeft", "INTEGER", true, 2, null, 1));
        _columnsFindMyBritetixData.put("isTrueWireless", new TableInfo.Column("isTrueWireless", "INTEGER", true, 0, null, 1));
        _columnsFindMyBritetixData.put("isPreciseLocation", new TableInfo.Column("isPreciseLocation", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFindMyBritetixData = new HashSet<>(0);
        final HashSet _indicesFindMyBritetixData = new HashSet<>(0);
        final TableInfo _infoFindMyBritetixData = new TableInfo("find_my_britetix_data", _columnsFindMyBritetixData, _foreignKeysFindMyBritetixData, _indicesFindMyBritetixData);
        final TableInfo _existingFindMyBritetixData = TableInfo.read(db, "find_my_britetix_data");
        if (!_infoFindMyBritetixData.equals(_existingFindMyBritetixData)) {
          return new RoomOpenDelegate.ValidationResult(false, "find_my_britetix_data(com.britetix.moments.data.local.room.FindMyBritetixData).\n"
                  + " Expected:\n" + _infoFindMyBritetixData + "\n"
                  + " Found:\n" + _existingFindMyBritetixData);
        }
        // Reached only when all three tables match. Validation stops at the first mismatch, so a
        // failure message names at most one table.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has an FTS shadow table and no views are defined, so only the
    // three named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "push_notification","personalize_item","find_my_britetix_data");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all three entity tables; the table definitions remain.
    super.performClear(false, "push_notification", "personalize_item", "find_my_britetix_data");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check that those converters were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PushNotificationDiscoverCardDao.class, PushNotificationDiscoverCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersonalizeItemDao.class, PersonalizeItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FindMyBritetixDataDao.class, FindMyBritetixDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on every call: no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Empty, so this class contributes no automatic migrations between schema versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PushNotificationDiscoverCardDao pushNotificationDAO() {
    // Double-checked locking on the database object: the fast path skips the lock once the DAO
    // exists, and the check inside the lock keeps two threads from creating two instances.
    if (_pushNotificationDiscoverCardDao != null) {
      return _pushNotificationDiscoverCardDao;
    } else {
      synchronized(this) {
        if(_pushNotificationDiscoverCardDao == null) {
          _pushNotificationDiscoverCardDao = new PushNotificationDiscoverCardDao_Impl(this);
        }
        return _pushNotificationDiscoverCardDao;
      }
    }
  }

  @Override
  public PersonalizeItemDao personalizeItemDAO() {
    // Same lazy pattern as pushNotificationDAO, also using this object as the lock.
    if (_personalizeItemDao != null) {
      return _personalizeItemDao;
    } else {
      synchronized(this) {
        if(_personalizeItemDao == null) {
          _personalizeItemDao = new PersonalizeItemDao_Impl(this);
        }
        return _personalizeItemDao;
      }
    }
  }

  @Override
  public FindMyBritetixDataDao findMyBritetixDataDao() {
    // Same pattern again. All three accessors lock on this object, so while one DAO is being
    // created for the first time, the first creation of another DAO waits.
    if (_findMyBritetixDataDao != null) {
      return _findMyBritetixDataDao;
    } else {
      synchronized(this) {
        if(_findMyBritetixDataDao == null) {
          _findMyBritetixDataDao = new FindMyBritetixDataDao_Impl(this);
        }
        return _findMyBritetixDataDao;
      }
    }
  }
}
