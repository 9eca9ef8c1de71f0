/*
 * A continuation frame built with an explicit coroutine context, whose resume step passes a
 * successful value straight through.
 */
package resumption;

import kotlin.ResultKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityResumeWithFrame extends ContinuationImpl {
    public IdentityResumeWithFrame(Continuation continuation, CoroutineContext appCoroutineContext) {
        super(continuation, appCoroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the exception carried by a failure result, so only success values reach the
        // return.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
