/*
 * Runs a prepared count query on the DAO's database and returns the first column of the first row
 * as an Integer.
 */
package app.im.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class MessageCountCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MessageCountCallable(ChatMessageDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor query = this.dao.database.query(this.query, null);
        try {
            // An empty result gives 0 rather than null.
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
        } finally {
            query.close();
            // Releasing hands the query back to Room's pool, so it must not be run again after
            // this call.
            this.query.release();
        }
    }

}
