/*
 * Reusable Room statement that deletes message rows matching both a type and a contact id;
 * parameter 1 is the type and parameter 2 the contact.
 */
package app.im.dao;

import androidx.room.RoomDatabase;

public final class DeleteByTypeAndContactQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM message WHERE type = ? AND contact_id = ?";
    }

    public DeleteByTypeAndContactQuery(RoomDatabase database) {
        super(database);
    }
}
