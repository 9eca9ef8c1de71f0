/*
 * Implements the deleted-record DAO on Room. Counts are read synchronously with a pooled query,
 * while inserts run as a suspending transaction that hands a callable to CoroutinesRoom. The
 * insertion adapter is made once per DAO and reused by InsertDeletedRecordCallable, which reaches
 * it and the database through this object's fields.
 */
package app.family.cleanup;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import club.dratenia.mgvoice.family.model.DeletedRecord;
import club.dratenia.mgvoice.family.persistence.DeletedRecordDatabase_Impl;

public final class DeletedRecordDaoImpl implements DeletedRecordDao {
    public final DeletedRecordDatabase_Impl database;
    public final DeletedRecordInsertionAdapter insertionAdapter;

    public DeletedRecordDaoImpl(DeletedRecordDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new DeletedRecordInsertionAdapter(database);
    }

    @Override
    public final Object insertDeletedRecord(DeletedRecord record, kotlin.coroutines.Continuation<? super Long> continuation) {
        // Passing true makes Room run the callable on its transaction executor; the caller resumes
        // with the row id the callable returns.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertDeletedRecordCallable(this, record), continuation);
    }

    @Override
    public final long countDeletedRecords(String userId, String recordId) {
        // IS rather than = lets a null argument match NULL columns, so countDeletedRecords(null,
        // "r1") counts rows with no user id and record id r1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM deleted_records where user_id IS ? AND record_id IS ?", 2);
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        if (recordId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, recordId);
        }
        RoomDatabase repository = this.database;
        // Blocking reads are refused while a suspending transaction is open here, so call this
        // outside such a transaction.
        repository.assertNotSuspendingTransaction();
        Cursor query = repository.query(statement, null);
        try {
            long count = 0;
            // COUNT(*) yields one row, so the 0 default stands only if the cursor is empty.
            if (query.moveToFirst()) {
                count = query.getLong(0);
            }
            return count;
        } finally {
            // The cursor is closed and the statement released back to Room's query pool even when
            // reading throws.
            query.close();
            statement.release();
        }
    }
}
