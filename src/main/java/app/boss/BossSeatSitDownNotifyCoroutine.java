/*
 * Wraps delivery of a sit-down result as a suspend block that holds a callback and the
 * BossSeatModel to give it. create makes a new instance with the same pair for a given completion,
 * and invoke creates one and runs invokeSuspend on it with Unit. invokeSuspend calls the callback
 * exactly once and returns Unit without suspending.
 */
package app.boss;

import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Coroutine: invokes the sit-down callback with the returned model.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(
    f = "BossSeatHelper.kt",
    l = {},
    c = "club.dratenia.mgvoice.m_room.room.boss.BossSeatHelper$sitDown$3$1",
    m = "invokeSuspend"
)
public final class BossSeatSitDownNotifyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
       public final kotlin.jvm.functions.Function1<BossSeatModel, Unit> callback;
       public final BossSeatModel model;

       public BossSeatSitDownNotifyCoroutine(kotlin.jvm.functions.Function1<? super BossSeatModel, Unit> function1, BossSeatModel bossSeatModel, kotlin.coroutines.Continuation<? super BossSeatSitDownNotifyCoroutine> continuation) {
           // The arity of 2 is the count of arguments invoke receives: the receiver and the
           // continuation.
           super(2, (kotlin.coroutines.Continuation) continuation);
           this.callback = (kotlin.jvm.functions.Function1<BossSeatModel, Unit>) function1;
           this.model = bossSeatModel;
       }

       @Override
       public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
           return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new BossSeatSitDownNotifyCoroutine(this.callback, this.model, (kotlin.coroutines.Continuation) continuation);
       }

       @Override
       public final Object invoke(Object obj, Object obj2) {
           // A new copy per call lets the block be started more than once with the same callback
           // and model.
           return ((BossSeatSitDownNotifyCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
       }

       @Override
       public final Object invokeSuspend(Object obj) {
           kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
           // A failed Result passed in is rethrown here, before the callback can run.
           kotlin.ResultKt.throwOnFailure(obj);
           this.callback.invoke(this.model);
           return Unit.INSTANCE;
       }
   }
