package resumption;

import kotlin.ResultKt;

import coroutine.AppCoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Same pass-through as IdentityResume, but built from a continuation and context instead of a
 * ResumeContext.
 */
public final class IdentityResumeWithFrame extends ContinuationImpl {
    public IdentityResumeWithFrame(Continuation continuation, AppCoroutineContext appCoroutineContext) {
        super(continuation, appCoroutineContext);
    }

    @Override
    public final Object process(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
