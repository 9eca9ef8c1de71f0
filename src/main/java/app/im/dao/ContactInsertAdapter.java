/*
 * Binds an IMContact into an INSERT OR REPLACE on the contact table for Room's insertion adapter
 * to run. Each of the nine values goes to the placeholder whose position matches its column in the
 * statement. Null object fields are written as SQL NULL, and Boolean flags are written as 0 or 1.
 */
package app.im.dao;

import club.dratenia.mgvoice.m_message.message.IMContact;

public final class ContactInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ContactInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
        // key and then insert this one, instead of failing.
        return "INSERT OR REPLACE INTO `contact` (`contact_id`,`ts`,`last_local_id`,`session_type`,`is_show_send`,`sort_weight`,`is_show_user_page`,`is_show_read`,`last_read_id`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        Integer num;
        // The cast throws ClassCastException if anything other than an IMContact is passed.
        IMContact iMContact = (IMContact) obj;
        if (iMContact.getContactId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, iMContact.getContactId());
        }
        // ts is a primitive long, so it is always bound.
        statement.bindLong(2, iMContact.getTimeMs());
        if (iMContact.getLastMessageLocalId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, iMContact.getLastMessageLocalId());
        }
        if (iMContact.getSessionType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, iMContact.getSessionType());
        }
        // Example: isShowSend true binds 1, false binds 0 and null binds NULL; placeholders 7 and
        // 8 follow the same rule.
        Boolean isShowSend = iMContact.isShowSend();
        if (isShowSend == null) {
            num = null;
        } else {
            num = Integer.valueOf(iMContact.isShowSend().booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, (long) num.intValue());
        }
        // sort_weight is a nullable Integer, bound as a long when present.
        if (iMContact.getSortWeight() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, (long) iMContact.getSortWeight().intValue());
        }
        Integer num3 = null;
        Integer valueOf = iMContact.isShowUserPage() == null ? null : Integer.valueOf(iMContact.isShowUserPage().booleanValue() ? 1 : 0);
        if (valueOf == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, (long) valueOf.intValue());
        }
        if (iMContact.isShowRead() != null) {
            num3 = Integer.valueOf(iMContact.isShowRead().booleanValue() ? 1 : 0);
        }
        if (num3 == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, (long) num3.intValue());
        }
        if (iMContact.getLastReadMsgId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, iMContact.getLastReadMsgId());
        }
    }
}
