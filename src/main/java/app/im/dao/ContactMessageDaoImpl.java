/*
 * Reads and writes contact rows through Room, and fills a caller-supplied map of message client
 * ids with message rows. Suspending calls pass callables to CoroutinesRoom.execute. insertContact
 * and deleteContact block the caller's thread, and each runs in its own transaction. The insert
 * adapter and delete statement are built once in the constructor from the same database and are
 * reused by every call. loadMessagesByClientIds changes its argument in place: the keys choose the
 * rows, and the values are replaced by messages built from those rows.
 */
package app.im.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMContact;
import club.dratenia.mgvoice.m_message.persistence.IMDatabase_Impl;
import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ContactMessageDaoImpl implements ContactDao {
    /**
     * Used when decoding the message data column in loadMessagesByClientIds.
     */
    public final IMDataParser converters = new IMDataParser();
    public final IMDatabase_Impl database;
    /**
     * Created once per DAO and shared by every call. The delete statement is acquired and released
     * around each use.
     */
    public final ContactInsertAdapter contactInsertAdapter;
    public final ContactDeleteStatement contactDeleteStatement;

    public ContactMessageDaoImpl(IMDatabase_Impl __db) {
        this.database = __db;
        this.contactInsertAdapter = new ContactInsertAdapter(__db);
        this.contactDeleteStatement = new ContactDeleteStatement(__db);
    }

    @Override
    public final Object getAllContactsList(Continuation continuation) {
        // The query has no parameters, so it is acquired with zero bind slots. ContactListQuery
        // runs it and maps the rows.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM contact", 0);
        // A new signal for each call lets coroutine cancellation stop the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        ContactListQuery callable = new ContactListQuery(this, acquire);
        // false means the read is not wrapped in a transaction. The result reaches the caller
        // through the continuation.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final long insertContact(IMContact iMContact) {
        long j;
        // This is a blocking insert. The assertion rejects calls made from inside a suspending
        // Room transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Gives the SQLite row id of the inserted row. If the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            j = this.contactInsertAdapter.insertAndReturnId(iMContact);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return j;
    }

    @Override
    public final void deleteContact(String str) {
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.contactDeleteStatement;
        // The shared statement is borrowed here and must be released in finally, so that later
        // calls can reuse it.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The contact key is the statement's only parameter.
        acquire.bindString(1, str);
        this.database.beginTransaction();
        try {
            // Matching no rows is not an error. The call simply deletes nothing.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction, so the statement is returned whether the delete
            // succeeded or threw.
            sharedSQLiteStatement.release(acquire);
        }
    }

    @Override
    public final Object updateContact(IMContact iMContact, Continuation continuation) {
        // Runs ContactInsertCallable with inTransaction set to true, so its write commits or rolls
        // back as one unit, off the caller's thread.
        return CoroutinesRoom.execute(this.database, true, new ContactInsertCallable(this, iMContact), continuation);
    }

    /**
     * Each key is a message client_id. Each row whose client_id is a key replaces that key's value
     * with an IMChatMessage built from the row. An empty map returns at once without a query.
     */
    public final void loadMessagesByClientIds(ArrayMap<String, IMChatMessage> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // SQLite limits bound variables, so large maps are loaded in chunks of 999
            if (arrayMap.size() > 999) {
                // Holds a batch of at most 999 keys, all mapped to null, for the recursive call to
                // fill.
                ArrayMap<String, IMChatMessage> arrayMap2 = new ArrayMap<>(999);
                int size = arrayMap.size();
                int i = 0;
                int i2 = 0;
                while (i < size) {
                    int i3 = i2 + 1;
                    arrayMap2.put(arrayMap.keyAt(i), null);
                    // Example with 2500 keys: the batch fills at i = 998 and at i = 1997 and is
                    // flushed each time. The last 502 keys are left for the final flush below.
                    if (i3 == 999) {
                        loadMessagesByClientIds(arrayMap2);
                        // Copies the batch back. A key with a matching row gets its loaded
                        // message, and a key with no match ends up mapped to null in the caller's
                        // map.
                        arrayMap.putAll((Map)arrayMap2);
                        arrayMap2 = new ArrayMap<>(999);
                        i2 = 0;
                    } else {
                        i2 = i3;
                    }
                    i++;
                }
                // Flushes the last, partly filled batch. i2 is zero only when the key count is an
                // exact multiple of 999.
                if (i2 > 0) {
                    loadMessagesByClientIds(arrayMap2);
                    arrayMap.putAll((Map)arrayMap2);
                    return;
                }
                return;
            }
            // The column order in this SELECT fixes positions 0 to 9, which the loop below reads
            // by index.
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            newStringBuilder.append("SELECT ");
            newStringBuilder.append("`client_id`");
            newStringBuilder.append(",");
            newStringBuilder.append("`type`");
            newStringBuilder.append(",");
            newStringBuilder.append("`fid`");
            newStringBuilder.append(",");
            newStringBuilder.append("`tid`");
            newStringBuilder.append(",");
            newStringBuilder.append("`session_type`");
            newStringBuilder.append(",");
            newStringBuilder.append("`ts`");
            newStringBuilder.append(",");
            newStringBuilder.append("`is_new`");
            newStringBuilder.append(",");
            newStringBuilder.append("`state`");
            newStringBuilder.append(",");
            newStringBuilder.append("`contact_id`");
            newStringBuilder.append(",");
            newStringBuilder.append("`data`");
            newStringBuilder.append(" FROM `message` WHERE `client_id` IN (");
            int size2 = arrayMap.size();
            // Adds one placeholder per key, to match the bind loop below, which starts at index 1.
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2);
            Iterator<String> it = keySet.iterator();
            int i4 = 1;
            while (it.hasNext()) {
                String next = it.next();
                // A null key is bound as NULL. SQL IN never matches NULL, so that entry keeps the
                // value it had.
                if (next == null) {
                    acquire.bindNull(i4);
                } else {
                    acquire.bindString(i4, next);
                }
                i4++;
            }
            // Runs on the calling thread with no cancellation signal.
            Cursor query = this.database.query(acquire, null);
            try {
                int columnIndex = CursorUtil.getColumnIndex(query, "client_id");
                // Without a client_id column, rows cannot be matched to keys, so nothing is
                // filled. The finally block still closes the cursor.
                if (columnIndex == -1) {
                    return;
                }
                while (query.moveToNext()) {
                    String string = query.getString(columnIndex);
                    // Only rows whose client_id is a key of the map are kept.
                    if (arrayMap.containsKey(string)) {
                        IMChatMessage iMChatMessage = new IMChatMessage();
                        iMChatMessage.setLocalId(query.isNull(0) ? null : query.getString(0));
                        iMChatMessage.setType(query.getInt(1));
                        iMChatMessage.setFromId(query.isNull(2) ? null : query.getString(2));
                        iMChatMessage.setToId(query.isNull(3) ? null : query.getString(3));
                        iMChatMessage.setSessionType(query.isNull(4) ? null : query.getString(4));
                        iMChatMessage.setTimeMs(query.getLong(5));
                        // is_new is stored as an integer. NULL stays null, 0 becomes false and any
                        // other value becomes true.
                        Integer valueOf = query.isNull(6) ? null : Integer.valueOf(query.getInt(6));
                        iMChatMessage.setNew(valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0));
                        iMChatMessage.setState(query.getInt(7));
                        iMChatMessage.setContactId(query.isNull(8) ? null : query.getString(8));
                        String string2 = query.isNull(9) ? null : query.getString(9);
                        this.converters.getClass();
                        // The data column holds JSON text, which IMDataParser.fromJson decodes.
                        iMChatMessage.setData(IMDataParser.fromJson(string2));
                        arrayMap.put(string, iMChatMessage);
                    }
                }
            } finally {
                query.close();
            }
        }
    }
}
