/*
 * Performs one deleted-record insert inside an explicit database transaction and returns the new
 * row id, for DeletedRecordDaoImpl to run through CoroutinesRoom.
 */
package app.family.cleanup;

import androidx.room.RoomDatabase;

import club.dratenia.mgvoice.family.model.DeletedRecord;

import java.util.concurrent.Callable;

public final class InsertDeletedRecordCallable implements Callable {

    public final DeletedRecordDaoImpl repository;
    public final DeletedRecord record;

    public InsertDeletedRecordCallable(DeletedRecordDaoImpl repository, DeletedRecord record) {
        this.repository = repository;
        this.record = record;
    }

    @Override
    public final Object call() {
        DeletedRecordDaoImpl dao = this.repository;
        RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            // The row id is boxed to a Long as the Object result, the value the suspending insert
            // resumes with.
            long e = dao.insertionAdapter.insertAndReturnId(this.record);
            database.setTransactionSuccessful();
            return e;
        } finally {
            // If insertion throws, setTransactionSuccessful is skipped, so ending the transaction
            // rolls it back, and the exception still reaches the caller.
            database.endTransaction();
        }
    }
}
