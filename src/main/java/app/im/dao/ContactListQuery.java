/*
 * Loads contacts together with the message each one's last_local_id refers to, as a Callable that
 * Room can run. Below API 23, or when the cursor window holds fewer rows than the result, every
 * row is first copied into an in-memory MatrixCursor and the original is closed. A first pass
 * collects the last_local_id values as keys of an ArrayMap, and that map goes to
 * dao.loadMessagesByClientIds. A second pass then builds one ContactChatMessage per row from the
 * contact columns and the map entry for that row's id.
 */
package app.im.dao;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Build;

import app.im.invite.ContactChatMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMContact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContactListQuery implements Callable<List<? extends ContactChatMessage>> {
    /**
     * Supplies the database that runs the query and the message lookup used between the two
     * passes.
     */
    public final ContactMessageDaoImpl dao;

    /**
     * Released at the end of call, so each instance serves one call.
     */
    public final androidx.room.RoomSQLiteQuery sql;

    public ContactListQuery(ContactMessageDaoImpl contactMessageDaoImpl, androidx.room.RoomSQLiteQuery roomQuery) {
        this.dao = contactMessageDaoImpl;
        this.sql = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final List<? extends ContactChatMessage> call() {
        String str;
        String str2;
        Integer num;
        Boolean showSend;
        Integer num3;
        Integer num4;
        Cursor query = this.dao.database.query(this.sql, null);
        // Copy the rows into memory when the cursor window may not hold them all
        if (query instanceof AbstractWindowedCursor) {
            AbstractWindowedCursor windowedCursor = (AbstractWindowedCursor) query;
            int count = windowedCursor.getCount();
            // Without a window the count itself is used, so the size test alone never asks for a
            // copy.
            int windowRows = windowedCursor.hasWindow() ? windowedCursor.getWindow().getNumRows() : count;
            // Example: 5000 rows with a window holding 2000 gives 2000 < 5000, so the rows are
            // copied; below API 23 they are copied whatever the size.
            if (Build.VERSION.SDK_INT < 23 || windowRows < count) {
                try {
                    MatrixCursor matrixCursor = new MatrixCursor(windowedCursor.getColumnNames(), windowedCursor.getCount());
                    // query is switched to the copy before the loop, so the mapping code and the
                    // final close act on the MatrixCursor.
                    query = matrixCursor;
                    while (windowedCursor.moveToNext()) {
                        Object[] row = new Object[windowedCursor.getColumnCount()];
                        for (int column = 0; column < windowedCursor.getColumnCount(); column++) {
                            // The codes are Cursor's FIELD_TYPE constants: 0 null, 1 integer kept
                            // as Long, 2 float kept as Double, 3 string, 4 blob. Any other code
                            // throws.
                            int type = windowedCursor.getType(column);
                            if (type != 0) {
                                if (type != 1) {
                                    if (type != 2) {
                                        if (type != 3) {
                                            if (type != 4) {
                                                throw new IllegalStateException();
                                            }
                                            row[column] = windowedCursor.getBlob(column);
                                        } else {
                                            row[column] = windowedCursor.getString(column);
                                        }
                                    } else {
                                        row[column] = windowedCursor.getDouble(column);
                                    }
                                } else {
                                    row[column] = windowedCursor.getLong(column);
                                }
                            } else {
                                row[column] = null;
                            }
                        }
                        matrixCursor.addRow(row);
                    }
                } finally {
                    // The original cursor is closed whether or not the copy completes, so only the
                    // copy stays open from here on.
                    windowedCursor.close();
                }
            }
        }
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "contact_id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ts");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "last_local_id");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "session_type");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_show_send");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sort_weight");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_show_user_page");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "is_show_read");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "last_read_id");
            // Keys are last_local_id values; duplicate ids collapse to one entry, so each distinct
            // id is looked up once.
            androidx.collection.ArrayMap<String, IMChatMessage> messageMap = new androidx.collection.ArrayMap<>();
            while (query.moveToNext()) {
                messageMap.put(query.getString(columnIndex3), null);
            }
            // Rewinds to before the first row so the second pass starts again at row 0.
            query.moveToPosition(-1);
            // The DAO receives the same map instance, and the values read back below come from
            // whatever it holds under each key afterwards.
            this.dao.loadMessagesByClientIds(messageMap);
            ArrayList<ContactChatMessage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                IMContact iMContact = null;
                // An IMContact is built only if at least one of the nine columns is non-null. A
                // row whose columns are all null still yields a ContactChatMessage, with a null
                // contact.
                if (!query.isNull(columnIndex) || !query.isNull(columnIndex2) || !query.isNull(columnIndex3) || !query.isNull(columnIndex4) || !query.isNull(columnIndex5) || !query.isNull(columnIndex6) || !query.isNull(columnIndex7) || !query.isNull(columnIndex8) || !query.isNull(columnIndex9)) {
                    if (query.isNull(columnIndex)) {
                        str = null;
                    } else {
                        str = query.getString(columnIndex);
                    }
                    long j = query.getLong(columnIndex2);
                    if (query.isNull(columnIndex3)) {
                        str2 = null;
                    } else {
                        str2 = query.getString(columnIndex3);
                    }
                    String str3 = null;
                    if (!query.isNull(columnIndex4)) {
                        str3 = query.getString(columnIndex4);
                    }
                    if (query.isNull(columnIndex5)) {
                        num = null;
                    } else {
                        num = Integer.valueOf(query.getInt(columnIndex5));
                    }
                    Boolean bool = null;
                    // is_show_send: NULL stays null, 0 is false, and any other integer is true.
                    // is_show_user_page and is_show_read are converted the same way.
                    if (num == null) {
                        showSend = null;
                    } else {
                        boolean z = true;
                        if (num.intValue() == 0) {
                            z = false;
                        }
                        showSend = Boolean.valueOf(z);
                    }
                    if (query.isNull(columnIndex6)) {
                        num3 = null;
                    } else {
                        num3 = Integer.valueOf(query.getInt(columnIndex6));
                    }
                    if (query.isNull(columnIndex7)) {
                        num4 = null;
                    } else {
                        num4 = Integer.valueOf(query.getInt(columnIndex7));
                    }
                    if (num4 != null) {
                        bool = Boolean.valueOf(num4.intValue() != 0);
                    }
                    // Arguments follow the table's column order: contact_id, ts, last_local_id,
                    // session_type, is_show_send, sort_weight, is_show_user_page, is_show_read,
                    // last_read_id.
                    iMContact = new IMContact(str, j, str2, str3, showSend, num3, bool, query.isNull(columnIndex8) ? null : Boolean.valueOf(query.getInt(columnIndex8) != 0), query.isNull(columnIndex9) ? null : query.getString(columnIndex9));
                }
                // The message is looked up by this row's last_local_id; a key the map lacks, or
                // maps to null, gives a null message.
                arrayList.add(new ContactChatMessage(iMContact, messageMap.getOrDefault(query.getString(columnIndex3), null)));
            }
            return arrayList;
        } finally {
            // Closes whichever cursor is current, the copy or the original, and calls release() on the
            // query, even when building a row fails.
            query.close();
            this.sql.release();
        }
    }
}
