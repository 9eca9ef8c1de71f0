/*
 * Runs the DAO's shared updateStateByStateQuery with two fixed values, 4 and 3, in one
 * transaction, and returns Unit. No caller input is bound, so every call applies the same update.
 */
package app.im.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageReadUpdateCallable implements Callable {
    public final ChatMessageDaoImpl dao;

    public MessageReadUpdateCallable(ChatMessageDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateStateByStateQuery;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // These values go into the placeholders in order, so swapping them changes the update that
        // runs.
        acquire.bindLong(1, 4);
        acquire.bindLong(2, 3);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released after endTransaction, so the shared statement is free for the next caller
            // even when the update fails.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
