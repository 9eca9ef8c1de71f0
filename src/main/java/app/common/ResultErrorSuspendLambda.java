/*
 * Reports a captured failure to an error callback as a suspend lambda. The exception is converted
 * with ServerException.ErrorConverter into a CustomHttpException, onError is called with it, and
 * the lambda completes with Unit. Each start goes through create, which builds a new instance with
 * the same callback and exception. invoke runs that instance's body at once, so the callback fires
 * synchronously in the calling coroutine.
 */
package app.common;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.net.exception.ServerException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "club.dratenia.mgvoice.core.BaseSuspendApiKt$composeResult$2", f = "BaseSuspendApi.kt", l = {}, m = "invokeSuspend")
public final class ResultErrorSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<? super CustomHttpException, Unit> onError;
    public final Exception exception;

    public ResultErrorSuspendLambda(Function1<? super CustomHttpException, Unit> onError,
                             Exception exception,
                             Continuation<? super ResultErrorSuspendLambda> resultContinuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) resultContinuation);
        this.onError = onError;
        this.exception = exception;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // The value argument is ignored; only the completion is attached to the copy.
        return (Continuation<Unit>) (Continuation) new ResultErrorSuspendLambda(this.onError, exception, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, otherwise the casts throw.
        return ((ResultErrorSuspendLambda) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows its own exception, and onError is not called.
        ResultKt.throwOnFailure($result);
        Exception error = exception;
        // The captured exception is converted here; onError receives only the converted value,
        // never the raw exception.
        CustomHttpException customException = ServerException.ErrorConverter.convert(error);
        onError.invoke(customException);
        return Unit.INSTANCE;
    }
}
