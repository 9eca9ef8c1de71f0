/*
 * Holds the paused state of composeResult: the last result, a label and a Function1 callback.
 * invokeSuspend stores the resumed value, sets the label's sign bit, and re-enters
 * BaseSuspendApiKt.invokeWithFallback with null for its first two arguments and this continuation.
 */
package app.common;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "club.dratenia.mgvoice.core.BaseSuspendApiKt", f = "BaseSuspendApi.kt", l = {87, 92}, m = "composeResult")
public final class ComposeResultContinuation<T> extends ContinuationImpl {
    public Object result;
    public Function1 callback;
    public int label;

    public ComposeResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit keeps the other label bits; for example, label 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return BaseSuspendApiKt.invokeWithFallback(null, null, this);
    }
}
