/*
 * Reusable Room statement that changes every message in one state to another; bind the new state
 * first, then the old.
 */
package app.im.dao;

import androidx.room.RoomDatabase;

public final class UpdateStateByStateQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE message SET state = ? WHERE state = ?";
    }

    public UpdateStateByStateQuery(RoomDatabase database) {
        super(database);
    }
}
