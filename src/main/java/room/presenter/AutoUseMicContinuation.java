/*
 * Coroutine body for the presenter's automatic mic use. It checks that the AutoUseMic has a
 * nonzero mic number and that the presenter still has a view. If both hold, it sends the view a
 * room event of type 10003 carrying the AutoUseMic. The body never suspends, so it finishes within
 * one invokeSuspend call and always returns Unit.
 */
package room.presenter;

import club.dratenia.mgvoice.core.model.AutoUseMic;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.presenter.RoomAggregationPresenter$handleAutoUseMic$1", f = "RoomAggregationPresenter.kt", l = {}, m = "invokeSuspend")
public final class AutoUseMicContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoUseMic $autoUseMic;
    public final RoomAggregationPresenter $this_handleAutoUseMic;

    public AutoUseMicContinuation(AutoUseMic autoUseMic, RoomAggregationPresenter roomAggregationPresenter, Continuation<? super AutoUseMicContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$autoUseMic = autoUseMic;
        this.$this_handleAutoUseMic = roomAggregationPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance each time, with the same captured AutoUseMic and presenter; the
        // scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new AutoUseMicContinuation(this.$autoUseMic, this.$this_handleAutoUseMic, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Coroutine entry point: creates a new instance and runs its body at once, with Unit as
        // the initial result.
        return ((AutoUseMicContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, before any check runs.
        ResultKt.throwOnFailure(obj);
        // Returns early for a null mic number, a mic number of 0, or a missing view; e.g. mic
        // number 3 with a view attached goes on to send the event.
        if (this.$autoUseMic.getMicNumber() == null || ((this.$autoUseMic.getMicNumber() != null && this.$autoUseMic.getMicNumber().intValue() == 0) || this.$this_handleAutoUseMic.view == null)) {
            return Unit.INSTANCE;
        }
        this.$this_handleAutoUseMic.view.onRoomEvent(new BaseRoomEvent<>(10003, this.$autoUseMic));
        return Unit.INSTANCE;
    }
}
