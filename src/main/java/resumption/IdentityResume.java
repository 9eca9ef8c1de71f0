/*
 * A continuation frame whose resume step rethrows a failed result and otherwise returns the
 * resumed value unchanged.
 */
package resumption;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityResume extends ContinuationImpl {
    public IdentityResume(Continuation resumeContext) {
        super(resumeContext);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        return value;
    }
}
