/*
 * Runs a one-shot suspend block that passes a stored BossSeatModel to a callback. create copies
 * the callback and model onto a new instance tied to the given completion, and invoke builds that
 * copy and runs it at once. invokeSuspend calls the callback a single time and finishes with Unit
 * without suspending.
 */
package app.boss;

import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Coroutine: thin wrapper invoking the callback with the fetched model.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    f = "BossSeatHelper.kt",
    l = {},
    c = "club.dratenia.mgvoice.m_room.room.boss.BossSeatHelper$getSeatInfo$2$1",
    m = "invokeSuspend"
)
public final class BossSeatNotifyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
       public final kotlin.jvm.functions.Function1<BossSeatModel, Unit> callback;
       public final BossSeatModel model;

       public BossSeatNotifyCoroutine(kotlin.jvm.functions.Function1<? super BossSeatModel, Unit> function1, BossSeatModel bossSeatModel, kotlin.coroutines.Continuation<? super BossSeatNotifyCoroutine> continuation) {
           // Arity 2 matches the two arguments invoke takes: a receiver object and the
           // continuation.
           super(2, (kotlin.coroutines.Continuation) continuation);
           this.callback = (kotlin.jvm.functions.Function1<BossSeatModel, Unit>) function1;
           this.model = bossSeatModel;
       }

       @Override
       public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
           return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new BossSeatNotifyCoroutine(this.callback, this.model, (kotlin.coroutines.Continuation) continuation);
       }

       @Override
       public final Object invoke(Object obj, Object obj2) {
           // Each invoke runs a fresh copy, so the same block can be launched more than once with
           // the same callback and model.
           return ((BossSeatNotifyCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
       }

       @Override
       public final Object invokeSuspend(Object obj) {
           kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
           // Rethrows the exception if the resume value is a failed Result, so the callback is
           // skipped on failure.
           kotlin.ResultKt.throwOnFailure(obj);
           this.callback.invoke(this.model);
           return Unit.INSTANCE;
       }
   }
