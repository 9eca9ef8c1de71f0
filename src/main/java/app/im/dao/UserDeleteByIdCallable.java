/*
 * Runs the chat message DAO's deleteMessagesByContactStatement for one id inside a transaction. It
 * returns Unit, so it can be run as a coroutine callable.
 */
package app.im.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserDeleteByIdCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final String userId;

    public UserDeleteByIdCallable(ChatMessageDaoImpl dao, String userId) {
        this.dao = dao;
        this.userId = userId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteMessagesByContactStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        String str = this.userId;
        // A null id is bound as NULL rather than skipped, so the single parameter is always set.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Success is marked only if the delete returns. Otherwise endTransaction rolls it
            // back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released in finally, so the shared statement is not left borrowed after a failure.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
