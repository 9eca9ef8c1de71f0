/*
 * Holds the SQL for a shared update. It sets state to 7 on messages with a given tid whose state
 * is neither 1 nor 5 and whose ts is at or before a cutoff.
 */
package app.im.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageStateUpdateStatement extends SharedSQLiteStatement {

    public MessageStateUpdateStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("\n            UPDATE message set state = 7 \n            WHERE tid = ? \n            AND state != 1 \n            AND state != 5");
        // The cutoff is the ts of the message with the client_id in parameter 2. If no such row
        // exists, the subquery gives NULL and IFNULL falls back to parameter 3. For example, with
        // no matching row and 1000 bound third, rows with ts up to 1000 are updated.
        stringbuilder.append("\n            AND ts <= IFNULL((SELECT ts FROM message WHERE client_id = ?), ?)");
        stringbuilder.append("\n    ");
        return stringbuilder.toString();
    }

}
