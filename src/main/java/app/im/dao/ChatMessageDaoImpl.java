/*
 * Implements the message-table DAO on a Room database in two styles. Blocking methods check they
 * are not inside a suspending transaction, then acquire a shared statement or a pooled
 * RoomSQLiteQuery, bind parameters, run it and give it back in a finally block. Every blocking
 * write sits between beginTransaction and endTransaction, so a failure before
 * setTransactionSuccessful rolls it back. Suspending methods return the result of
 * CoroutinesRoom.execute: a cancellable read with a prepared query, or a callable run inside a
 * transaction. The statements are built once in the constructor and reused, and three cursor
 * readers share one column-to-IMChatMessage mapping.
 */
package app.im.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.persistence.IMDatabase_Impl;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class ChatMessageDaoImpl implements IMDao {
    /**
     * Every statement below is bound to this database, and the blocking methods open and close its
     * transactions.
     */
    public final IMDatabase_Impl database;

    public final MessageInsertAdapter messageInsertAdapter;

    /**
     * Kept as a field for the row mappers, though the JSON parsing itself goes through the static
     * IMDataParser.fromJson.
     */
    public final IMDataParser converter = new IMDataParser();

    /**
     * Used only by saveMessage, which binds a whole message through its d method and runs the
     * statement as an update/delete.
     */
    public final MessageUpdateStatement messageDeleteAdapter;

    public final UpdateStateByContactQuery updateStateByContactQuery;

    public final UpdateStateByStateQuery updateStateByStateQuery;

    public final UpdateStateByStateAltQuery updateStateByStateAltQuery;

    public final DeleteByClientIdQuery deleteByClientIdQuery;

    public final DeleteByTypeAndContactQuery deleteByTypeAndContactQuery;

    public final DeleteMessagesByContactStatement deleteMessagesByContactStatement;

    public final UpdateMessageStateStatement updateMessageStateStatement;

    public final MessageStateUpdateStatement messageStateUpdateStatement;

    /**
     * Builds each statement and adapter once against the same database so later calls reuse them;
     * Room compiles a shared statement's SQL on first acquire and hands back the cached one
     * afterwards. The insert adapter and the update statement also receive this DAO.
     */
    public ChatMessageDaoImpl(IMDatabase_Impl database) {
        this.database = database;
        this.messageInsertAdapter = new MessageInsertAdapter(this, database);
        this.messageDeleteAdapter = new MessageUpdateStatement(this, database);
        this.updateStateByContactQuery = new UpdateStateByContactQuery(database);
        this.updateStateByStateQuery = new UpdateStateByStateQuery(database);
        this.updateStateByStateAltQuery = new UpdateStateByStateAltQuery(database);
        this.deleteByClientIdQuery = new DeleteByClientIdQuery(database);
        this.deleteByTypeAndContactQuery = new DeleteByTypeAndContactQuery(database);
        this.deleteMessagesByContactStatement = new DeleteMessagesByContactStatement(database);
        this.updateMessageStateStatement = new UpdateMessageStateStatement(database);
        this.messageStateUpdateStatement = new MessageStateUpdateStatement(database);
    }

    /**
     * Looks up rows by client_id without blocking. A null id binds SQL NULL, and since client_id =
     * NULL is never true in SQL it matches nothing. Room gets the query with inTransaction false
     * and a fresh CancellationSignal, so cancelling the coroutine can cancel the read;
     * MessageLoadCallable receives the query and produces the result.
     */
    @Override // app.im.dao.IMDao
    public final Object findMessageById(final String str, Continuation continuation) {
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM message WHERE client_id = ?", 1);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        CancellationSignal signal = new CancellationSignal();
        MessageLoadCallable callable = new MessageLoadCallable(this, roomQuery);
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Runs the shared statement with str as its only parameter, inside a transaction. The
     * statement is acquired and bound before beginTransaction and released in the finally after
     * endTransaction, so it returns to the shared slot even when the update throws. str is bound
     * with no null check, so it must be non-null.
     */
    @Override // app.im.dao.IMDao
    public final void deleteConversation(String str) {
        // Room throws here if the call comes from inside a suspending withTransaction block,
        // keeping blocking calls and coroutine transactions apart.
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement sharedStatement = this.deleteMessagesByContactStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = sharedStatement.acquire();
        stmt.bindString(1, str);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
            // change back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            sharedStatement.release(stmt);
        }
    }

    /**
     * Hands a MessageDeleteCallable built for str to Room with inTransaction true, so all of the
     * callable's work commits or rolls back as one transaction, and the result comes back through
     * the continuation.
     */
    @Override // app.im.dao.IMDao
    public final Object countUnreadMessages(String str, Continuation continuation) {
        MessageDeleteCallable callable = new MessageDeleteCallable(this, str);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Same transactional pattern as countUnreadMessages, with ConversationClearCallable doing the
     * work for str.
     */
    @Override // app.im.dao.IMDao
    public final Object findMessagesBySession(String str, Continuation continuation) {
        ConversationClearCallable callable = new ConversationClearCallable(this, str);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Returns up to i messages of contact str that are older than the message whose client_id is
     * str2, newest first. Example: with i = 20 and an anchor at ts 1000, the contact's rows at ts
     * 999, 998 and so on come back, at most 20 of them. If str2 matches no row, the subquery
     * yields NULL, ts < NULL is never true, and the list is empty.
     */
    @Override // app.im.dao.IMDao
    public final ArrayList<IMChatMessage> queryConversationPage(int i, String str, String str2) {
        Boolean bool;
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM message WHERE contact_id = ? AND ts < (SELECT ts FROM message WHERE client_id = ?) ORDER BY ts DESC LIMIT ?", 3);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        if (str2 == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, str2);
        }
        // SQLite treats a negative LIMIT as no limit, so i < 0 returns every older message and i =
        // 0 returns none.
        roomQuery.bindLong(3, (long) i);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(roomQuery, null);
        try {
            // Column positions are resolved by name once per query, not once per row; a missing
            // column throws IllegalArgumentException before any row is read.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "client_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "fid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tid");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "session_type");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ts");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contact_id");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "data");
            // Sized from the row count so the list does not grow while it fills.
            ArrayList<IMChatMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                IMChatMessage iMChatMessage = new IMChatMessage();
                // Nullable text columns are checked with isNull first so SQL NULL becomes a Java
                // null; type, ts and state are read directly as numbers.
                iMChatMessage.setLocalId(query.isNull(columnIndex) ? null : query.getString(columnIndex));
                iMChatMessage.setType(query.getInt(columnIndex2));
                iMChatMessage.setFromId(query.isNull(columnIndex3) ? null : query.getString(columnIndex3));
                iMChatMessage.setToId(query.isNull(columnIndex4) ? null : query.getString(columnIndex4));
                iMChatMessage.setSessionType(query.isNull(columnIndex5) ? null : query.getString(columnIndex5));
                iMChatMessage.setTimeMs(query.getLong(columnIndex6));
                // is_new is stored as an integer: NULL stays null, 0 becomes false, and any other
                // value, such as 1 or 2, becomes true.
                Integer valueOf = query.isNull(columnIndex7) ? null : Integer.valueOf(query.getInt(columnIndex7));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                iMChatMessage.setNew(bool);
                iMChatMessage.setState(query.getInt(columnIndex8));
                iMChatMessage.setContactId(query.isNull(columnIndex9) ? null : query.getString(columnIndex9));
                // A NULL data column passes null to IMDataParser.fromJson, and whatever it returns
                // becomes the message data.
                String string = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                // Only dereferences the field; the parse below is a static call.
                this.converter.getClass();
                iMChatMessage.setData(IMDataParser.fromJson(string));
                arrayList.add(iMChatMessage);
            }
            return arrayList;
        } finally {
            // Closing the cursor and calling release() on the query are in finally, so both happen even
            // when a row fails to map.
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Runs the same client_id lookup as findMessageById, but blocking, and maps only the first
     * row. No match gives null, and any further rows with the same id are ignored.
     */
    @Override // app.im.dao.IMDao
    public final IMChatMessage findLatestMessage(String str) {
        Boolean bool;
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM message WHERE client_id = ?", 1);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        IMChatMessage iMChatMessage = null;
        Cursor query = this.database.query(roomQuery, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "client_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "fid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tid");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "session_type");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ts");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contact_id");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "data");
            // moveToFirst is false on an empty cursor, which leaves the null result set above.
            if (query.moveToFirst()) {
                iMChatMessage = new IMChatMessage();
                iMChatMessage.setLocalId(query.isNull(columnIndex) ? null : query.getString(columnIndex));
                iMChatMessage.setType(query.getInt(columnIndex2));
                iMChatMessage.setFromId(query.isNull(columnIndex3) ? null : query.getString(columnIndex3));
                iMChatMessage.setToId(query.isNull(columnIndex4) ? null : query.getString(columnIndex4));
                iMChatMessage.setSessionType(query.isNull(columnIndex5) ? null : query.getString(columnIndex5));
                iMChatMessage.setTimeMs(query.getLong(columnIndex6));
                Integer valueOf = query.isNull(columnIndex7) ? null : Integer.valueOf(query.getInt(columnIndex7));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                iMChatMessage.setNew(bool);
                iMChatMessage.setState(query.getInt(columnIndex8));
                iMChatMessage.setContactId(query.isNull(columnIndex9) ? null : query.getString(columnIndex9));
                String string = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                this.converter.getClass();
                iMChatMessage.setData(IMDataParser.fromJson(string));
            }
            return iMChatMessage;
        } finally {
            // Runs even when mapping throws, so the cursor is closed and the query goes back to
            // Room's pool.
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Returns every message of contact str whose type is 204 and state is 3, oldest first. Both
     * constants are fixed in the SQL and only the contact is bound. str has no null check, so it
     * must be non-null.
     */
    @Override // app.im.dao.IMDao
    public final ArrayList<IMChatMessage> queryContactMessagesAscending(String str) {
        Boolean bool;
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM message WHERE contact_id = ? \n        AND type = 204\n        AND state = 3\n        ORDER BY ts ASC\n    ", 1);
        roomQuery.bindString(1, str);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(roomQuery, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "client_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "fid");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "tid");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "session_type");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ts");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "state");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contact_id");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "data");
            ArrayList<IMChatMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                IMChatMessage iMChatMessage = new IMChatMessage();
                iMChatMessage.setLocalId(query.isNull(columnIndex) ? null : query.getString(columnIndex));
                iMChatMessage.setType(query.getInt(columnIndex2));
                iMChatMessage.setFromId(query.isNull(columnIndex3) ? null : query.getString(columnIndex3));
                iMChatMessage.setToId(query.isNull(columnIndex4) ? null : query.getString(columnIndex4));
                iMChatMessage.setSessionType(query.isNull(columnIndex5) ? null : query.getString(columnIndex5));
                iMChatMessage.setTimeMs(query.getLong(columnIndex6));
                Integer valueOf = query.isNull(columnIndex7) ? null : Integer.valueOf(query.getInt(columnIndex7));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                iMChatMessage.setNew(bool);
                iMChatMessage.setState(query.getInt(columnIndex8));
                iMChatMessage.setContactId(query.isNull(columnIndex9) ? null : query.getString(columnIndex9));
                String string = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                this.converter.getClass();
                iMChatMessage.setData(IMDataParser.fromJson(string));
                arrayList.add(iMChatMessage);
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Opens the transaction first, then acquires the shared statement, lets its d method bind the
     * whole message and runs it as an update/delete. The inner finally releases the statement
     * before the outer one ends the transaction, so a bind or execute failure still frees the
     * statement. In that case the change rolls back, because setTransactionSuccessful is never
     * reached.
     */
    @Override // app.im.dao.IMDao
    public final void saveMessage(IMChatMessage iMChatMessage) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            MessageUpdateStatement messageUpdateStatement = this.messageDeleteAdapter;
            androidx.sqlite.db.SupportSQLiteStatement stmt = messageUpdateStatement.acquire();
            try {
                messageUpdateStatement.d(stmt, iMChatMessage);
                stmt.executeUpdateDelete();
            } finally {
                messageUpdateStatement.release(stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses the same acquire, bind, transaction and release sequence as deleteConversation, but on
     * the statement held in deleteByClientIdQuery. str is its only parameter and must be non-null.
     */
    @Override // app.im.dao.IMDao
    public final void markConversationRead(String str) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement sharedStatement = this.deleteByClientIdQuery;
        androidx.sqlite.db.SupportSQLiteStatement stmt = sharedStatement.acquire();
        stmt.bindString(1, str);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            sharedStatement.release(stmt);
        }
    }

    /**
     * Binds str, str2 and j to parameters 1, 2 and 3 of the statement in
     * messageStateUpdateStatement, in that order, then runs it in a transaction. Swapping the
     * binds changes which placeholder each value fills. Both strings must be non-null.
     */
    @Override // app.im.dao.IMDao
    public final void updateMessageTime(String str, String str2, long j) {
        this.database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement sharedStatement = this.messageStateUpdateStatement;
        androidx.sqlite.db.SupportSQLiteStatement stmt = sharedStatement.acquire();
        stmt.bindString(1, str);
        stmt.bindString(2, str2);
        stmt.bindLong(3, j);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            sharedStatement.release(stmt);
        }
    }

    /**
     * Inserts through the entity adapter inside a transaction and returns the row id that
     * insertAndReturnId reports. The id is taken before setTransactionSuccessful, and returning
     * from inside try still runs endTransaction, which then commits.
     */
    @Override // app.im.dao.IMDao
    public final long insertMessage(IMChatMessage iMChatMessage) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long e = this.messageInsertAdapter.insertAndReturnId(iMChatMessage);
            this.database.setTransactionSuccessful();
            return e;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * MessageReadUpdateCallable gets only this DAO, and Room runs it inside a transaction before
     * resuming the continuation.
     */
    @Override // app.im.dao.IMDao
    public final Object markAllRead(Continuation continuation) {
        MessageReadUpdateCallable callable = new MessageReadUpdateCallable(this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Passes i before str to MessageStateByIdCallable, the reverse of this method's parameter
     * order, and Room runs it inside a transaction.
     */
    @Override // app.im.dao.IMDao
    public final Object findUnreadMessages(String str, int i, Continuation continuation) {
        MessageStateByIdCallable callable = new MessageStateByIdCallable(this, i, str);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * UserDeleteByIdCallable does the work for str, run by Room inside a transaction.
     */
    @Override // app.im.dao.IMDao
    public final Object findContactMessages(String str, Continuation continuation) {
        UserDeleteByIdCallable callable = new UserDeleteByIdCallable(this, str);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Counts messages of contact str whose state is 3, with the 3 bound as parameter 1 rather than
     * written into the SQL. A null str binds NULL, which matches no row, so the count is 0. The
     * read is cancellable and runs outside a transaction, and MessageCountCallable receives the
     * prepared query.
     */
    @Override // app.im.dao.IMDao
    public final Object findConversationSummary(String str, Continuation continuation) {
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT() FROM message WHERE state = ? AND contact_id = ?", 2);
        roomQuery.bindLong(1, 3);
        if (str == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, str);
        }
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageCountCallable(this, roomQuery), continuation);
    }

    /**
     * MessageUnreadUpdateCallable, given only this DAO, runs through Room inside a transaction.
     */
    @Override // app.im.dao.IMDao
    public final Object getAllMessages(Continuation continuation) {
        MessageUnreadUpdateCallable callable = new MessageUnreadUpdateCallable(this);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Selects the i newest messages of contact str, ordered by ts descending. A null str matches
     * nothing, and a negative i removes the limit. It runs as a cancellable read outside a
     * transaction, and MessageQueryCallable receives the query.
     */
    @Override // app.im.dao.IMDao
    public final Object findMessagesByType(String str, int i, Continuation continuation) {
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM message WHERE contact_id = ? ORDER BY ts DESC LIMIT ? ", 2);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        roomQuery.bindLong(2, (long) i);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MessageQueryCallable(this, roomQuery), continuation);
    }
}
