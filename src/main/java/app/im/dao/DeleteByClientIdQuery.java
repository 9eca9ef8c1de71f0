/*
 * Reusable Room statement that deletes message rows whose client_id equals the single bound
 * parameter.
 */
package app.im.dao;

import androidx.room.RoomDatabase;

public final class DeleteByClientIdQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM message WHERE client_id = ?";
    }

    public DeleteByClientIdQuery(RoomDatabase database) {
        super(database);
    }
}
