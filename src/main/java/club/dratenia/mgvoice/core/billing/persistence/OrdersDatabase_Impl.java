/*
 * Room database implementation for the single `orders` table. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops and validates the schema, and passes it to the
 * configured SQLite helper factory. The invalidation tracker watches only `orders`. clearAllTables
 * empties that table and then compacts the file. orderDao() lazily builds one shared OrderDaoImpl
 * under a lock, so every caller gets the same DAO instance.
 */
package club.dratenia.mgvoice.core.billing.persistence;

import android.content.Context;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.migrations.OrderDao;
import app.database.migrations.OrderDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrdersDatabase_Impl extends OrdersDatabase {
  // Volatile so that the unlocked null check in orderDao() sees an instance fully published by
  // another thread.
  public volatile OrderDaoImpl orderDaoInstance;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3; the two hash strings after the delegate are the identity hash and the
    // legacy hash that RoomOpenHelper compares against the stored row.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the schema on a fresh database. The column list must stay in step with the
        // expected columns checked in onValidateSchema().
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_seq` TEXT, `order_id` TEXT, `sku_id` TEXT, `purchase_token` TEXT, `purchase_data` TEXT, `state` INTEGER, `sku` TEXT, `time` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the fixed row 42 so that later opens can detect a schema
        // change by comparing hashes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3dba8f50c5b194171ec4d9839209a78')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `orders` is dropped; room_master_table stays, and createAllTables rewrites its row
        // with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The handle is kept before the tracker is initialised, because the tracker works against
        // this opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration, so FTS sync triggers cannot fire while tables change; this
        // schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for each field: type, not-null flag and primary-key position. Only `id`
        // is NOT NULL and is key position 1; all others are nullable with no default.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(9);
        _columnsOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOrders.put("payment_seq", new TableInfo.Column("payment_seq", "TEXT", false, 0, null, 1));
        _columnsOrders.put("order_id", new TableInfo.Column("order_id", "TEXT", false, 0, null, 1));
        _columnsOrders.put("sku_id", new TableInfo.Column("sku_id", "TEXT", false, 0, null, 1));
        _columnsOrders.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, null, 1));
        _columnsOrders.put("purchase_data", new TableInfo.Column("purchase_data", "TEXT", false, 0, null, 1));
        _columnsOrders.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, 1));
        _columnsOrders.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, 1));
        _columnsOrders.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        // TableInfo equality compares columns, foreign keys and indices; a false result carries
        // both descriptions so the mismatch can be read.
        if (! _infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(club.dratenia.mgvoice.core.billing.GPOrder).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c3dba8f50c5b194171ec4d9839209a78", "b2579a01578198ed1f912720d76944fd");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The open helper needs a context to locate the database file, so a missing context fails here
    // rather than at first query.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only the real `orders` table is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders");
  }

  @Override
  public final void clearAllTables() {
    // The delete and VACUUM block on disk I/O, so calls from the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs in its own transaction, and endTransaction in finally closes it even if
      // the statement throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `orders`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves pending pages into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list: no auto-migrations are declared, so getRequiredAutoMigrationSpecs returns an
    // empty set to match.
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers OrderDao with an empty converter list, meaning its queries need no type
    // converters.
    _typeConvertersMap.put(OrderDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final OrderDao orderDao() {
    // Double-checked locking: the fast path skips the lock once built; the second check inside the
    // lock stops two threads from each creating a DAO.
    if (orderDaoInstance != null) {
      return orderDaoInstance;
    } else {
      synchronized(this) {
        if(orderDaoInstance == null) {
          orderDaoInstance = new OrderDaoImpl(this);
        }
        return orderDaoInstance;
      }
    }
  }
}
