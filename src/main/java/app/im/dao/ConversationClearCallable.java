/*
 * Applies a state update to the messages of one conversation through the DAO's shared
 * updateStateByContactQuery, all in a single transaction. It returns Unit, so a coroutine executor
 * can run it as a Callable.
 */
package app.im.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConversationClearCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final String conversationId;

    public ConversationClearCallable(ChatMessageDaoImpl dao, String conversationId) {
        this.dao = dao;
        this.conversationId = conversationId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateStateByContactQuery;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Parameters 1 and 3 are fixed at 4 and 3. Only parameter 2, the conversation id, changes,
        // and a null id is bound as NULL.
        acquire.bindLong(1, 4);
        String str = this.conversationId;
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        acquire.bindLong(3, 3);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement is released after the transaction ends, even when the update throws.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
