package app.im.dao;

import club.dratenia.mgvoice.m_message.message.IMSyncData;

/**
 * Replaces any conflicting sync row. Only sync_type can be written as NULL, and positions 1 to 3
 * follow the column list in b.
 */
public final class SyncInsertAdapter extends androidx.room.j_2 {
    public SyncInsertAdapter(androidx.room.p_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `sync` (`sync_type`,`this_seqid`,`pre_seqid`) VALUES (?,?,?)";
    }

    @Override
    public final void d(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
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
