package club.dratenia.mgvoice.family.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.family.cleanup.DeletedRecordDao;
import app.family.cleanup.DeletedRecordDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeletedRecordDatabase_Impl extends DeletedRecordDatabase {
  /**
   * Volatile, so that the unsynchronized read in deletedRecordDao sees a fully constructed
   * instance.
   */
  public volatile DeletedRecordDaoImpl _deletedRecordDaoImpl;

  @Override
  public final e2.d_2 createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(e2.b_2 _db) {
        // The composite primary key allows only one row per (user_id, record_id) pair. Inserting
        // the same pair again conflicts.
        _db.w("CREATE TABLE IF NOT EXISTS `deleted_records` (`user_id` TEXT NOT NULL, `record_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `record_id`))");
        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the open callback below. Changing the
        // schema without updating both breaks the identity check.
        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd4b257b9c4f7c74a1ff9a7b648c539f9')");
      }

      @Override
      public final void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // the callbacks have nothing to do here; each one is only required to be non-null
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public final void onOpen(e2.b_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // the callbacks have nothing to do here; each one is only required to be non-null
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public final void onPreMigrate(e2.b_2 _db) {
        b2.b_2.a(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(e2.b_2 _db) {
        // The expected columns must match the CREATE TABLE statement above in names, types and NOT
        // NULL, or validation fails.
        final HashMap<String, b2.c_2.a_2> _columnsDeletedRecords = new HashMap<String, b2.c_2.a_2>(3);
        _columnsDeletedRecords.put("user_id", new b2.c_2.a_2(1, 1, "user_id", "TEXT", null, true));
        _columnsDeletedRecords.put("record_id", new b2.c_2.a_2(2, 1, "record_id", "TEXT", null, true));
        _columnsDeletedRecords.put("created_at", new b2.c_2.a_2(0, 1, "created_at", "INTEGER", null, true));
        final HashSet _foreignKeysDeletedRecords = new HashSet(0);
        final HashSet _indicesDeletedRecords = new HashSet(0);
        final b2.c_2 _infoDeletedRecords = new b2.c_2("deleted_records", _columnsDeletedRecords, _foreignKeysDeletedRecords, _indicesDeletedRecords);
        final b2.c_2 _existingDeletedRecords = b2.c_2.a(_db, "deleted_records");
        // Any difference from the table on disk yields a failed result that carries both
        // descriptions, instead of a valid one.
        if (! _infoDeletedRecords.equals(_existingDeletedRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "deleted_records(club.dratenia.mgvoice.family.model.DeletedRecord).\n"
                  + " Expected:\n" + _infoDeletedRecords + "\n"
                  + " Found:\n" + _existingDeletedRecords);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d4b257b9c4f7c74a1ff9a7b648c539f9", "6f5ee6690820bcf87f35081cb64a8511");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context throws before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e2.d_2.b_2 _sqliteConfig = new e2.d_2.b_2(_context, _name, _openCallback);
    final e2.d_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Invalidation tracking covers only deleted_records, with no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "deleted_records");
  }

  @Override
  public final void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final e2.b_2 _db = super.getOpenHelper().X();
    try {
      super.beginTransaction();
      _db.w("DELETE FROM `deleted_records`");
      super.setTransactionSuccessful();
    } finally {
      // These steps run in finally, after the transaction has ended, whether or not the delete
      // succeeded.
      super.endTransaction();
      _db.Y("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.s0()) {
        _db.w("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(DeletedRecordDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends a2.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends a2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<a2.b_2> getAutoMigrations(
      Map<Class<? extends a2.a_2>, a2.a_2> autoMigrationSpecs) {
    // There are no auto migrations. The schema has a single version.
    return Arrays.asList();
  }

  @Override
  public final DeletedRecordDao deletedRecordDao() {
    // Double-checked lazy creation means there is at most one DAO per database instance.
    if (_deletedRecordDaoImpl != null) {
      return _deletedRecordDaoImpl;
    } else {
      synchronized(this) {
        if(_deletedRecordDaoImpl == null) {
          _deletedRecordDaoImpl = new DeletedRecordDaoImpl(this);
        }
        return _deletedRecordDaoImpl;
      }
    }
  }
}
