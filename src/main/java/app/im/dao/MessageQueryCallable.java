/*
 * Runs a prepared query on the message table and turns each row into an IMChatMessage, returning
 * them as a list in cursor order. Columns are looked up by name, so the query may select them in
 * any order, but all ten must be present. The cursor is closed and the query released when the
 * call ends, whether it returns or throws.
 */
package app.im.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessageQueryCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    public MessageQueryCallable(ChatMessageDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = this.dao.database.query(this.query, null);
        try {
            // getColumnIndexOrThrow throws if a column is missing, which fails the whole call
            // before any row is read.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "fid");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "tid");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "session_type");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // The list is sized to the row count. An empty result returns an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                IMChatMessage iMChatMessage = new IMChatMessage();
                // Reset for every row, so that a NULL data column reaches the parser as null
                // instead of the previous row's text.
                String str = null;
                iMChatMessage.setLocalId(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
                iMChatMessage.setType(cursor.getInt(columnIndex2));
                iMChatMessage.setFromId(cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3));
                iMChatMessage.setToId(cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4));
                iMChatMessage.setSessionType(cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5));
                iMChatMessage.setTimeMs(cursor.getLong(columnIndex6));
                // NULL keeps the flag null. 0 gives false, and any other integer gives true.
                Integer valueOf = cursor.isNull(columnIndex7) ? null : cursor.getInt(columnIndex7);
                iMChatMessage.setNew(valueOf == null ? null : valueOf != 0);
                iMChatMessage.setState(cursor.getInt(columnIndex8));
                iMChatMessage.setContactId(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9));
                if (!cursor.isNull(columnIndex10)) {
                    str = cursor.getString(columnIndex10);
                }
                IMDataParser converters = this.dao.converter;
                converters.getClass();
                // The JSON text, or null, is parsed into the message payload by
                // IMDataParser.fromJson.
                iMChatMessage.setData(IMDataParser.fromJson(str));
                arrayList.add(iMChatMessage);
            }
            return arrayList;
        } finally {
            cursor.close();
            // Releasing gives the query back to Room's pool, so this callable must not be called
            // again.
            this.query.release();
        }
    }
}
