/*
 * Room update statement for one message row, keyed by its client id. The method d binds an
 * IMChatMessage's fields to the eleven placeholders in column order and repeats the local id as
 * the WHERE key, so the row whose client_id equals the message's id is overwritten. UPDATE OR
 * ABORT makes a constraint violation abort the statement and undo its changes.
 */
package app.im.dao;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.persistence.IMDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public final ChatMessageDaoImpl dao;

    public MessageUpdateStatement(ChatMessageDaoImpl dao, IMDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `message` SET `client_id` = ?,`type` = ?,`fid` = ?,`tid` = ?,`session_type` = ?,`ts` = ?,`is_new` = ?,`state` = ?,`contact_id` = ?,`data` = ? WHERE `client_id` = ?";
    }

    /**
     * The caller must pass an IMChatMessage; any other type throws ClassCastException at the cast.
     */
    public final void d(SupportSQLiteStatement statement, Object o) {
        IMChatMessage message = (IMChatMessage) o;
        if(message.getLocalId() == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindString(1, message.getLocalId());
        }

        statement.bindLong(2, message.getType());
        if(message.getFromId() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, message.getFromId());
        }

        if(message.getToId() == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, message.getToId());
        }

        if(message.getSessionType() == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, message.getSessionType());
        }

        statement.bindLong(6, message.getTimeMs());
        Integer isNew;
        if(message.isNew() == null) {
            isNew = null;
        }
        else {
            // is_new is stored as an integer: true binds 1, false binds 0, and null binds NULL.
            isNew = message.isNew().booleanValue() ? 1 : 0;
        }

        if(isNew == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindLong(7, isNew.intValue());
        }

        statement.bindLong(8, message.getState());
        if(message.getContactId() == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindString(9, message.getContactId());
        }

        IMData data = message.getData();
        String json = "";
        if(data != null) {
            try {
                // Serialization errors are printed and swallowed, so the update still runs with
                // the initial json value bound to column 10.
                json = IMDataParser.GSON.toJson(data, IMData.class);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        if(json == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindString(10, json);
        }

        // Parameter 11 is the WHERE key; if the local id is null, client_id = NULL matches no row,
        // because an SQL comparison with NULL is never true.
        if(message.getLocalId() == null) {
            statement.bindNull(11);
            return;
        }

        statement.bindString(11, message.getLocalId());
    }
}
