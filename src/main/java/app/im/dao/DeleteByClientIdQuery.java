package app.im.dao;

import androidx.room.RoomDatabase;

/**
 * Removes the message with this client_id; a NULL binding matches no row.
 */
public final class DeleteByClientIdQuery extends androidx.room.u_2 {
    @Override
    public final String b() {
        return "DELETE FROM message WHERE client_id = ?";
    }

    public DeleteByClientIdQuery(RoomDatabase database) {
        super(database);
    }
}
