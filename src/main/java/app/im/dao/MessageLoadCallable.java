/*
 * Runs a prepared Room query and maps at most one row of the message table into an IMChatMessage.
 * It looks up all column positions by name first, then reads only the first row; any further rows
 * are ignored. An empty result returns null. Nullable text columns map to null, is_new maps to a
 * nullable Boolean, and the data column goes through IMDataParser.fromJson.
 */
package app.im.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

public final class MessageLoadCallable implements Callable {
    public final ChatMessageDaoImpl dao;

    public final RoomSQLiteQuery query;

    public MessageLoadCallable(ChatMessageDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.query;
        Object result = null;
        // The null argument means no cancellation signal is passed to the query.
        Cursor cursor = database.query(query, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so the query must select all ten columns named here.
            int clientIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "client_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int fromIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fid");
            int toIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tid");
            int sessionTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "session_type");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ts");
            int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            // moveToFirst returns false on an empty result, which leaves result null.
            if (cursor.moveToFirst()) {
                IMChatMessage message = new IMChatMessage();
                if (cursor.isNull(clientIdIndex)) {
                    message.setLocalId(null);
                } else {
                    message.setLocalId(cursor.getString(clientIdIndex));
                }
                // type, ts and state are read without null checks, unlike the text columns around
                // them.
                message.setType(cursor.getInt(typeIndex));
                if (cursor.isNull(fromIdIndex)) {
                    message.setFromId(null);
                } else {
                    message.setFromId(cursor.getString(fromIdIndex));
                }
                if (cursor.isNull(toIdIndex)) {
                    message.setToId(null);
                } else {
                    message.setToId(cursor.getString(toIdIndex));
                }
                if (cursor.isNull(sessionTypeIndex)) {
                    message.setSessionType(null);
                } else {
                    message.setSessionType(cursor.getString(sessionTypeIndex));
                }
                message.setTimeMs(cursor.getLong(timeIndex));
                Integer isNew;
                if (cursor.isNull(isNewIndex)) {
                    isNew = null;
                } else {
                    isNew = cursor.getInt(isNewIndex);
                }
                // SQLite stores booleans as integers: 0 becomes false, any other value such as 1
                // or 2 becomes true, and NULL stays null.
                message.setNew(isNew == null ? null : Boolean.valueOf(isNew.intValue() != 0));
                message.setState(cursor.getInt(stateIndex));
                if (cursor.isNull(contactIdIndex)) {
                    message.setContactId(null);
                } else {
                    message.setContactId(cursor.getString(contactIdIndex));
                }
                // data stays null for a NULL column, and that null is passed to fromJson, so the
                // parser decides what the message gets.
                String data = null;
                if (!cursor.isNull(dataIndex)) {
                    data = cursor.getString(dataIndex);
                }
                message.setData(IMDataParser.fromJson(data));
                result = message;
            }
        } finally {
            // The cursor is closed and query.release() runs on every path, including when a column
            // lookup throws.
            cursor.close();
            query.release();
        }
        return result;
    }
}
