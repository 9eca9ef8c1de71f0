/*
 * Inserts or replaces one SimpleUser through UserDaoImpl's shared insert adapter inside a
 * transaction. It returns Unit for CoroutinesRoom.
 */
package app.im.dao;

import club.dratenia.mgvoice.m_message.message.SimpleUser;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserInsertCallable implements Callable {
    public final UserDaoImpl dao;
    public final SimpleUser user;

    public UserInsertCallable(UserDaoImpl dao, SimpleUser simpleUser) {
        this.dao = dao;
        this.user = simpleUser;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            UserInsertAdapter userInsertAdapter = this.dao.userInsertAdapter;
            SimpleUser user = this.user;
            // The adapter's statement is acquired by hand so that bind and executeInsert can run
            // directly. It is released on both the success path and the throw path.
            SupportSQLiteStatement acquire = userInsertAdapter.acquire();
            try {
                userInsertAdapter.bind(acquire, user);
                acquire.executeInsert();
                userInsertAdapter.release(acquire);
                // Success is marked only after the insert and release succeed. A throw skips this
                // step, and endTransaction rolls the insert back.
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } catch (Throwable th) {
                userInsertAdapter.release(acquire);
                throw th;
            }
        } finally {
            // Ends the transaction on every path, committing only if success was marked.
            this.dao.database.endTransaction();
        }
    }
}
