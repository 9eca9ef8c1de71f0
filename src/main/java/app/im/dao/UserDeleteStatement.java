/*
 * Supplies the SQL that deletes one user row by id. SharedSQLiteStatement lends a prepared copy of
 * it to UserDaoImpl.deleteUser on each call.
 */
package app.im.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteStatement extends SharedSQLiteStatement {

    public UserDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM user WHERE id = ?";
    }

}
