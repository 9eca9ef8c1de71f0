/*
 * Reusable Room statement that moves one contact's messages between states; parameters are the new
 * state, the contact id, then the old state.
 */
package app.im.dao;

import androidx.room.RoomDatabase;

public final class UpdateStateByContactQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE message SET state = ? WHERE contact_id = ? AND state = ?";
    }

    public UpdateStateByContactQuery(RoomDatabase database) {
        super(database);
    }
}
