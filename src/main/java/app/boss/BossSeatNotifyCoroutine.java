package app.boss;

import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel;

import kotlin.jvm.functions.Function2;

import rw.o_2;

/**
 * Coroutine: thin wrapper invoking the callback with the fetched model.
 */
@xw.e_2(
    f = "BossSeatHelper.kt",
    l = {},
    c = "club.dratenia.mgvoice.m_room.room.boss.BossSeatHelper$getSeatInfo$2$1",
    m = "invokeSuspend"
)
public final class BossSeatNotifyCoroutine extends xw.h_2 implements Function2 {
       public final kotlin.jvm.functions.Function1<BossSeatModel, o_2> callback;
       public final BossSeatModel model;

       // The callback is narrowed by an unchecked cast; the model is kept as given.
       public BossSeatNotifyCoroutine(kotlin.jvm.functions.Function1<? super BossSeatModel, o_2> function1, BossSeatModel bossSeatModel, vw.d_2<? super BossSeatNotifyCoroutine> continuation) {
           super(2, (vw.d_2) continuation);
           this.callback = (kotlin.jvm.functions.Function1<BossSeatModel, o_2>) function1;
           this.model = bossSeatModel;
       }

       // Builds a fresh instance for the new continuation, sharing callback and model.
       @Override
       public final vw.d_2<o_2> i(Object obj, vw.d_2<?> continuation) {
           return (vw.d_2<o_2>) (vw.d_2) new BossSeatNotifyCoroutine(this.callback, this.model, (vw.d_2) continuation);
       }

       // Each call creates a new instance and runs it at once.
       @Override
       public final Object invoke(Object obj, Object obj2) {
           return ((BossSeatNotifyCoroutine) (Object) i(obj, (vw.d_2) obj2)).j(o_2.a);
       }

       // There is no suspension point, so each run calls the callback exactly once.
       @Override
       public final Object j(Object obj) {
           ww.a_2 coroutineSingletons = ww.a_2.COROUTINE_SUSPENDED;
           rw.j_2.b(obj);
           this.callback.invoke(this.model);
           return o_2.a;
       }
   }
