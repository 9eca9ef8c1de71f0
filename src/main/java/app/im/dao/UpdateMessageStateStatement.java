/*
 * Room shared statement that sets a message's state by client_id. Bind the new state first, then
 * the client_id.
 */
package app.im.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateMessageStateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE message SET state = ? WHERE client_id = ?";
    }

    public UpdateMessageStateStatement(RoomDatabase database) {
        super(database);
    }
}
