/*
 * Stores, deletes and lists SimpleUser rows in the user table. getUser and getUsersByQuery suspend
 * by passing callables to CoroutinesRoom.execute, while deleteUser blocks the caller's thread. The
 * insert adapter and delete statement are created once and shared by every call. The insert
 * adapter and the query callable read this DAO's converters field.
 */
package app.im.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.dratenia.mgvoice.m_message.message.SimpleUser;
import club.dratenia.mgvoice.m_message.persistence.IMDatabase;

import kotlin.coroutines.Continuation;

public final class UserDaoImpl implements UserDao {
    public final IMDataParser converters = new IMDataParser();
    public final RoomDatabase database;
    public final UserInsertAdapter userInsertAdapter;
    public final UserDeleteStatement userDeleteStatement;

    public UserDaoImpl(IMDatabase __db) {
        this.database = __db;
        this.userInsertAdapter = new UserInsertAdapter(this, __db);
        this.userDeleteStatement = new UserDeleteStatement(__db);
    }

    @Override
    public final Object getUser(SimpleUser simpleUser, Continuation continuation) {
        // Inserts or replaces simpleUser through UserInsertCallable inside a transaction, then
        // resumes the continuation with Unit.
        return CoroutinesRoom.execute(this.database, true, new UserInsertCallable(this, simpleUser), continuation);
    }

    @Override
    public final void deleteUser(String str) {
        // This is a blocking delete. The assertion rejects calls made from inside a suspending
        // Room transaction.
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.userDeleteStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The id fills the single placeholder of DELETE FROM user WHERE id = ?.
        acquire.bindString(1, str);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returned to the shared statement after the transaction ends, even if the delete
            // threw.
            sharedSQLiteStatement.release(acquire);
        }
    }

    @Override
    public final Object getUsersByQuery(Continuation cachedUsersLoader) {
        // Reads every user row without a transaction. The new CancellationSignal lets coroutine
        // cancellation stop the query, and UserQueryCallable releases the query when it is done.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new UserQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM user", 0)), cachedUsersLoader);
    }
}
