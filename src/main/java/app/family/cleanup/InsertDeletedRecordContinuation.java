/*
 * Holds the suspended state of the record insertion in DeletedRecordCleaner.cleanUpRecord. When
 * resumed, it stores the delivered value and calls back into cleanUpRecord with itself.
 */
package app.family.cleanup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.family.persistence.RecordLocalRepository", f = "RecordLocalRepository.kt", l = {41}, m = "insertDeletedRecord")
public final class InsertDeletedRecordContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeletedRecordCleaner repository;

    public InsertDeletedRecordContinuation(DeletedRecordCleaner repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters cleanUpRecord with a null record and this
        // continuation, so that method gets its state from label and result, not from the
        // argument.
        this.label |= Integer.MIN_VALUE;
        return repository.cleanUpRecord(null, this);
    }
}
