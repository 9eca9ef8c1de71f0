/*
 * Maps an IMChatMessage onto the ten columns of an insert-or-replace into the message table.
 * Room's EntityInsertionAdapter compiles the statement from createQuery and calls bind for each
 * entity. For that reason, bind has to fill all ten placeholders in the column order of the SQL.
 */
package app.im.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.persistence.IMDatabase_Impl;

public final class MessageInsertAdapter extends EntityInsertionAdapter {
    public final ChatMessageDaoImpl dao;

    public MessageInsertAdapter(ChatMessageDaoImpl dao, IMDatabase_Impl __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `message` (`client_id`,`type`,`fid`,`tid`,`session_type`,`ts`,`is_new`,`state`,`contact_id`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        IMChatMessage iMChatMessage = (IMChatMessage) value;
        // Nullable strings are bound as NULL explicitly, so every numbered slot is set before the
        // statement runs.
        if (iMChatMessage.getLocalId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, iMChatMessage.getLocalId());
        }
        statement.bindLong(2, iMChatMessage.getType());
        if (iMChatMessage.getFromId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, iMChatMessage.getFromId());
        }
        if (iMChatMessage.getToId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iMChatMessage.getToId());
        }
        if (iMChatMessage.getSessionType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, iMChatMessage.getSessionType());
        }
        statement.bindLong(6, iMChatMessage.getTimeMs());
        // is_new is stored as 1 or 0, and a null flag is stored as NULL. The readers in this
        // package map the value back the same way.
        Integer valueOf = iMChatMessage.isNew() == null ? null : Integer.valueOf(iMChatMessage.isNew().booleanValue() ? 1 : 0);
        if (valueOf == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, valueOf);
        }
        statement.bindLong(8, iMChatMessage.getState());
        if (iMChatMessage.getContactId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, iMChatMessage.getContactId());
        }
        IMDataParser converters = this.dao.converter;
        IMData data = iMChatMessage.getData();
        converters.getClass();
        // Null data is stored as an empty string, not NULL. If Gson throws, the error is printed
        // and the empty string is stored as well.
        String str = "";
        if (data != null) {
            try {
                // Serialises against the declared IMData type, so the JSON follows IMData's fields
                // rather than those of a subclass.
                str = IMDataParser.GSON.toJson(data, IMData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // NULL is bound only when Gson itself returns null.
        if (str == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str);
        }
    }
}
