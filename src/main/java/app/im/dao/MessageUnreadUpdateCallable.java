/*
 * Runs the DAO's shared updateStateByStateAltQuery with the fixed values 5 and 1 in one
 * transaction, and returns Unit for coroutine callers.
 */
package app.im.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageUnreadUpdateCallable implements Callable {
    public final ChatMessageDaoImpl dao;

    public MessageUnreadUpdateCallable(ChatMessageDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateStateByStateAltQuery;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Both parameters are constants, so every call applies the same update and no state is
        // kept between calls.
        acquire.bindLong(1, 5);
        acquire.bindLong(2, 1);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released after the transaction ends, on both the success path and the failure path,
            // so the shared statement can be borrowed again.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
