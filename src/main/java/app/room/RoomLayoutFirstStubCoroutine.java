/*
 * Suspend block that inflates the room's first stub layout under the given parent without
 * attaching it. As a two-argument SuspendLambda it keeps the context and parent, makes a fresh
 * copy for each launch, and does the inflation in one step with no suspension point.
 */
package app.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: RoomLayoutCreator.kt */
@DebugMetadata(c = "club.dratenia.mgvoice.m_room.room.RoomLayoutCreatorKt$createRoomLayoutNotAttach$2", f = "RoomLayoutCreator.kt", l = {}, m = "invokeSuspend")
public final class RoomLayoutFirstStubCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final ViewGroup $parent;

    public RoomLayoutFirstStubCoroutine(Context context, ViewGroup viewGroup, Continuation<? super RoomLayoutFirstStubCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$parent = viewGroup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is made on each call so every run has its own state; the receiver
        // argument is not stored.
        return (Continuation<Unit>) (Continuation) new RoomLayoutFirstStubCoroutine(this.$context, this.$parent, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, and invokeSuspend starts with Unit as its
        // input.
        return ((RoomLayoutFirstStubCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result, before any inflation happens.
        ResultKt.throwOnFailure(obj);
        // With attachToRoot false, the parent supplies the layout params but the returned view is
        // not added to it.
        return LayoutInflater.from(this.$context).inflate(R.layout.activity_room_first_stub, this.$parent, false);
    }
}
