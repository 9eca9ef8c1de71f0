/*
 * Serves as a Callable that returns Unit, so CoroutinesRoom can run this delete from a coroutine.
 */
package app.im.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs deleteByTypeAndContactQuery with parameter 1 fixed at 103 and parameter 2 the contact id. A null
 * id is bound as NULL. Everything runs in one transaction.
 */
public final class MessageDeleteCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final String messageId;

    public MessageDeleteCallable(ChatMessageDaoImpl dao, String messageId) {
        this.dao = dao;
        this.messageId = messageId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.deleteByTypeAndContactQuery;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The statement is acquired for each call and returned in finally, because
        // SharedSQLiteStatement reuses one compiled statement across callers.
        acquire.bindLong(1, 103);
        String str = this.messageId;
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Success is marked only after executeUpdateDelete returns. An exception skips this
            // step, so endTransaction rolls the delete back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
