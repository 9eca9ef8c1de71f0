/*
 * Storage operations for deleted-record markers: a blocking count by user and record id, and a
 * suspending insert that yields a Long.
 */
package app.family.cleanup;

import club.dratenia.mgvoice.family.model.DeletedRecord;

public interface DeletedRecordDao {

    long countDeletedRecords(String userId, String recordId);

    Object insertDeletedRecord(DeletedRecord record, kotlin.coroutines.Continuation<? super Long> continuation);
}
