/*
 * Coroutine body that runs the fragment's JavaScript evaluation for one event name and data
 * string. create builds a fresh instance with the same fragment, event and data for each start.
 * invoke chains create with invokeSuspend, and invokeSuspend makes a single call to
 * H5BAISHUNGameFragment.Companion.evaluateJs. The body never suspends, so each run finishes in one
 * step and returns Unit.
 */
package app.game.h5;

import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(f = "H5BAISHUNGameFragment.kt", l = {}, m = "invokeSuspend", c = "club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment$setJsInterface$1$1$1")
public final class EvalJsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment fragment;
    public final String event;
    public final String data;

    public EvalJsSuspend(H5BAISHUNGameFragment fragment, String event, String data, Continuation<? super EvalJsSuspend> completion) {
        // Arity 2 matches the scope-plus-continuation signature, and the completion may be null
        // when this instance only serves as a template for create.
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.event = event;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        Continuation<Unit> evalJsSuspend = (Continuation<Unit>) (Continuation) new EvalJsSuspend(this.fragment, this.event, this.data, (Continuation) $completion);
        return evalJsSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EvalJsSuspend) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result carries a failure, it is rethrown here before any JavaScript is
        // evaluated.
        ResultKt.throwOnFailure($result);
        H5BAISHUNGameFragment.Companion.evaluateJs(this.fragment, this.event, this.data);
        return Unit.INSTANCE;
    }
}
