/*
 * Reads and writes the sync table through Room's blocking API, first checking that no suspending
 * transaction is in progress. Reading maps every row into an IMSyncData list. Writing binds one
 * record through SyncInsertAdapter and runs it inside a transaction that rolls back on failure.
 */
package app.im.dao;

import android.database.Cursor;

import club.dratenia.mgvoice.m_message.message.IMSyncData;
import club.dratenia.mgvoice.m_message.persistence.IMDatabase_Impl;

import java.util.ArrayList;

public final class SyncDaoImpl implements SyncDao {
    public final IMDatabase_Impl database;

    public final SyncInsertAdapter syncInsertAdapter;

    public SyncDaoImpl(IMDatabase_Impl iMDatabase_Impl) {
        this.database = iMDatabase_Impl;
        this.syncInsertAdapter = new SyncInsertAdapter(iMDatabase_Impl);
    }

    @Override // app.im.dao.SyncDao
    public final ArrayList<IMSyncData> getAllSyncs() {
        String str;
        // There are no parameters, so the pooled query is acquired with zero arguments; with no
        // ORDER BY, rows come back in whatever order SQLite returns them.
        androidx.room.RoomSQLiteQuery roomQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sync", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = this.database.query(roomQuery, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "sync_type");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "this_seqid");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pre_seqid");
            ArrayList<IMSyncData> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                if (query.isNull(columnIndex)) {
                    str = null;
                } else {
                    str = query.getString(columnIndex);
                }
                // A NULL sync_type becomes null; the two sequence ids are read as longs.
                arrayList.add(new IMSyncData(str, query.getLong(columnIndex2), query.getLong(columnIndex3)));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    @Override // app.im.dao.SyncDao
    public final void insertSync(IMSyncData iMSyncData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            SyncInsertAdapter syncInsertAdapter2 = this.syncInsertAdapter;
            // The statement is acquired inside the transaction and released in the inner finally,
            // before endTransaction, so it is freed even if binding or the insert throws.
            androidx.sqlite.db.SupportSQLiteStatement stmt = syncInsertAdapter2.acquire();
            try {
                syncInsertAdapter2.bind(stmt, iMSyncData);
                stmt.executeInsert();
            } finally {
                syncInsertAdapter2.release(stmt);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
