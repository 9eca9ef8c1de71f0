/*
 * Reusable Room statement that sets every message in a given state to a new one; parameter 1 is
 * the new state and 2 the old.
 */
package app.im.dao;

import androidx.room.RoomDatabase;

public final class UpdateStateByStateAltQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE message SET state = ? WHERE state = ?";
    }

    public UpdateStateByStateAltQuery(RoomDatabase database) {
        super(database);
    }
}
