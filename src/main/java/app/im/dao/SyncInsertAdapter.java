/*
 * Writes an IMSyncData as an INSERT OR REPLACE into the sync table, binding sync_type, this_seqid
 * and pre_seqid to placeholders 1 to 3.
 */
package app.im.dao;

import club.dratenia.mgvoice.m_message.message.IMSyncData;

public final class SyncInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public SyncInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `sync` (`sync_type`,`this_seqid`,`pre_seqid`) VALUES (?,?,?)";
    }

    /**
     * A null sync type is bound as SQL NULL, while both sequence ids are primitive longs and
     * always bound. A row that conflicts on a unique or primary key is replaced rather than
     * rejected.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        IMSyncData iMSyncData = (IMSyncData) obj;
        if (iMSyncData.getSyncType() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, iMSyncData.getSyncType());
        }
        statement.bindLong(2, iMSyncData.getThisSeqId());
        statement.bindLong(3, iMSyncData.getPreSeqId());
    }
}
