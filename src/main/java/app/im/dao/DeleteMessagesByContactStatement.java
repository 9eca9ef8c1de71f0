/*
 * Room shared statement that deletes every message row whose contact_id equals the single bound
 * argument.
 */
package app.im.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteMessagesByContactStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM message WHERE contact_id = ?";
    }

    public DeleteMessagesByContactStatement(RoomDatabase database) {
        super(database);
    }
}
