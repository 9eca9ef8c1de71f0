/*
 * Coroutine body that tears down an OvoSession by removing the session's observer from the
 * process-wide lifecycle and cancelling the session's coroutine scope. create builds a fresh
 * instance bound to the same session, invoke runs that instance, and invokeSuspend does all the
 * work in one step without suspending.
 */
package ovo.call.flow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.chat.view.UiUtilsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "club.dratenia.mgvoice.ovo.call.OvoSession$clear$1", f = "OvoSession.kt", l = {}, m = "invokeSuspend")
public final class ClearSessionCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final /* synthetic */ OvoSession this$0;

    public ClearSessionCoroutine(OvoSession ovoSession, Continuation<? super ClearSessionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = ovoSession;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, so resumable state is not shared between runs.
        return (Continuation<Unit>) (Continuation) new ClearSessionCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ClearSessionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the session is touched.
        ResultKt.throwOnFailure(obj);
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        OvoSession ovoSession = this.this$0;
        // The observer sits on the process lifecycle rather than an activity's, so it must be
        // removed explicitly or it keeps receiving events after the session is cleared.
        lifecycle.removeObserver(ovoSession.lifecycleObserver);
        UiUtilsKt.cancelScope(ovoSession.scope);
        return Unit.INSTANCE;
    }
}
