package app.im.dao;

/**
 * One placeholder, so callers bind exactly position 1 before executing.
 */
public final class ContactDeleteStatement extends androidx.room.u_2 {
    public ContactDeleteStatement(androidx.room.p_2 database) {
        super(database);
    }

    @Override // androidx.room.u_2
    public final String b() {
        return "DELETE FROM contact WHERE contact_id = ?";
    }
}
