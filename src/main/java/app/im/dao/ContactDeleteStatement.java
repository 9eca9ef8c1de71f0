/*
 * Supplies Room's shared statement for deleting contact rows whose contact_id equals the single
 * bound parameter.
 */
package app.im.dao;

public final class ContactDeleteStatement extends androidx.room.SharedSQLiteStatement {
    public ContactDeleteStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM contact WHERE contact_id = ?";
    }
}
