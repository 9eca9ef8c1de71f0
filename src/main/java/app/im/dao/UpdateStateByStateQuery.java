package app.im.dao;

import androidx.room.RoomDatabase;

/**
 * Moves every message in one state to another; new state binds first.
 */
public final class UpdateStateByStateQuery extends androidx.room.u_2 {
    @Override
    public final String b() {
        return "UPDATE message SET state = ? WHERE state = ?";
    }

    public UpdateStateByStateQuery(RoomDatabase database) {
        super(database);
    }
}
