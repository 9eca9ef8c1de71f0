/*
 * Holds the paused state of a composeResult variant that keeps a CoroutineHttpResult response
 * alongside the result and label. invokeSuspend stores the resumed value, sets the label's sign
 * bit, and re-enters BaseSuspendApiKt.invokeForHttpResult with null and this continuation.
 */
package app.common;

import club.dratenia.mgvoice.core.model.CoroutineHttpResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.core.BaseSuspendApiKt", f = "BaseSuspendApi.kt", l = {145}, m = "composeResult")
public final class ComposeResultContinuation2<T> extends ContinuationImpl {

    public Object result;
    
    public CoroutineHttpResult response;
    
    public int label;

    public ComposeResultContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit changes; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return BaseSuspendApiKt.invokeForHttpResult(null, this);
    }
}
