/*
 * Builds the SQLite helper Room opens for the IM database: the delegate creates, drops and opens
 * the four tables, and stamps and checks the identity hash. Once a file is open, onOpen hands it
 * to the base class and starts the invalidation tracker, which watches those same tables.
 * clearAllTables empties them in one transaction and then shrinks the file. The four getters hand
 * out DAO instances bound to this database for the rest of its life.
 */
package club.dratenia.mgvoice.m_message.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.im.dao.ChatMessageDaoImpl;
import app.im.dao.ContactDao;
import app.im.dao.ContactMessageDaoImpl;
import app.im.dao.IMDao;
import app.im.dao.SyncDao;
import app.im.dao.SyncDaoImpl;
import app.im.dao.UserDao;
import app.im.dao.UserDaoImpl;

/**
 * The IM database Room builds for IMDatabase (Room finds it by this name): schema version 6, the
 * version DatabaseMigrations upgrades to, with the message, contact, user and sync tables the DAOs
 * read and write. Each DAO is made once, on first use.
 */
public final class IMDatabase_Impl extends IMDatabase {
    /**
     * Written into room_master_table on create and given to RoomOpenHelper as both identity and
     * legacy hash; on open, RoomOpenHelper compares the stored value with these and rejects a file
     * whose hash matches neither.
     */
    private static final String IDENTITY_HASH = "im_message_contact_user_sync_6";

    /**
     * Volatile, so a DAO assigned under the lock by one thread is seen fully built by the others
     * in the unlocked check of the getters.
     */
    private volatile IMDao messageDao;
    private volatile ContactDao contactDao;
    private volatile SyncDao syncDao;
    private volatile UserDao userDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 6 is what RoomOpenHelper compares with the file's stored version; a lower stored
        // version makes it run the migrations from the configuration.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // client_id is the key, so a second row with the same client_id conflicts; the
                // (contact_id, ts) index lets one contact's rows be found and ordered by ts
                // without a full scan.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`client_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `fid` TEXT, `tid` TEXT, `session_type` TEXT, `ts` INTEGER NOT NULL, `is_new` INTEGER, `state` INTEGER NOT NULL, `contact_id` TEXT, `data` TEXT, PRIMARY KEY(`client_id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contact_id_ts` ON `message` (`contact_id`,`ts`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_state` ON `message` (`state`)");
                // is_show_read is the only column with a default, so an insert that leaves it out
                // stores 0.
                db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`contact_id` TEXT NOT NULL, `ts` INTEGER NOT NULL, `last_local_id` TEXT, `session_type` TEXT, `is_show_send` INTEGER, `sort_weight` INTEGER, `is_show_user_page` INTEGER, `is_show_read` INTEGER DEFAULT 0, `last_read_id` TEXT, PRIMARY KEY(`contact_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `icon` TEXT, `nick` TEXT, `icon_plus` TEXT, `avatar_box` TEXT, `chat_box` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sync` (`sync_type` TEXT NOT NULL, `this_seqid` INTEGER NOT NULL, `pre_seqid` INTEGER NOT NULL, PRIMARY KEY(`sync_type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed row id 42 with INSERT OR REPLACE keeps exactly one hash row, even if this
                // runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // room_master_table is left in place; RoomOpenHelper calls this before
                // createAllTables when a destructive fallback applies, and the hash row is then
                // rewritten.
                db.execSQL("DROP TABLE IF EXISTS `message`");
                db.execSQL("DROP TABLE IF EXISTS `contact`");
                db.execSQL("DROP TABLE IF EXISTS `user`");
                db.execSQL("DROP TABLE IF EXISTS `sync`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The base class needs the open database before the tracker can set up its
                // tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The tables come from createAllTables or DatabaseMigrations; they are not compared
                // column by column.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The file name comes from Room's configuration, so the helper opens the same file Room
        // was built for.
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the created tables; only they can be observed for changes.
        return new InvalidationTracker(this, "message", "contact", "user", "sync");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed when it was
        // built.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together or not at all.
            beginTransaction();
            db.execSQL("DELETE FROM `message`");
            db.execSQL("DELETE FROM `contact`");
            db.execSQL("DELETE FROM `user`");
            db.execSQL("DELETE FROM `sync`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint moves logged pages back into the main file first; VACUUM cannot
            // run inside a transaction, so it is skipped when a caller's own transaction is still
            // open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public IMDao getMessageDao() {
        // The first check skips the lock once the DAO exists; the second, under the lock, stops
        // two threads from each building one. The other three getters follow the same pattern.
        if (messageDao == null) {
            synchronized (this) {
                if (messageDao == null) {
                    messageDao = new ChatMessageDaoImpl(this);
                }
            }
        }
        return messageDao;
    }

    @Override
    public ContactDao getContactDao() {
        if (contactDao == null) {
            synchronized (this) {
                if (contactDao == null) {
                    contactDao = new ContactMessageDaoImpl(this);
                }
            }
        }
        return contactDao;
    }

    /**
     * Returns the sync-table DAO under the name getSessionDao.
     */
    @Override
    public SyncDao getSessionDao() {
        if (syncDao == null) {
            synchronized (this) {
                if (syncDao == null) {
                    syncDao = new SyncDaoImpl(this);
                }
            }
        }
        return syncDao;
    }

    /**
     * Returns the user-table DAO under the name getRecommendDao.
     */
    @Override
    public UserDao getRecommendDao() {
        if (userDao == null) {
            synchronized (this) {
                if (userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
            }
        }
        return userDao;
    }
}
