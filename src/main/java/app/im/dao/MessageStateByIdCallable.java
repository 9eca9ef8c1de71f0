/*
 * Sets the state of the messages that match one id to a value the caller gives, using the DAO's
 * shared updateMessageStateStatement inside one transaction. Both values are captured at
 * construction, so each instance applies one fixed update.
 */
package app.im.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MessageStateByIdCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final int state;
    /**
     * Bound as parameter 2. A null id is bound as NULL.
     */
    public final String messageId;

    public MessageStateByIdCallable(ChatMessageDaoImpl dao, int state, String messageId) {
        this.dao = dao;
        this.state = state;
        this.messageId = messageId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateMessageStateStatement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The new state goes into parameter 1 and the id into parameter 2.
        acquire.bindLong(1, this.state);
        String str = this.messageId;
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.dao.database.beginTransaction();
        try {
            // If the update throws, success is never marked and endTransaction rolls the update
            // back.
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
