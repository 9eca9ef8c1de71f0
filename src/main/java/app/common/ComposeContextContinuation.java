/*
 * Holds the paused state of composeContext, a result and a label. invokeSuspend stores the resumed
 * value, marks the label, and re-enters BaseSuspendApiKt.invokeSafely with this object.
 */
package app.common;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.core.BaseSuspendApiKt", f = "BaseSuspendApi.kt", l = {50}, m = "composeContext")
public final class ComposeContextContinuation<T> extends ContinuationImpl {
    public Object result;
    public int label;

    public ComposeContextContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // ORing with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged;
        // for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return BaseSuspendApiKt.invokeSafely(null, this);
    }
}
