/*
 * Coroutine body that runs the fragment's fallbackAction, if one is set; FragmentLaunchAction
 * launches it on the main dispatcher. create copies the captured fragment into a fresh instance
 * for each start. invoke chains create and invokeSuspend, and invokeSuspend calls the action once
 * without suspending.
 */
package app.game.h5;

import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import dialog.args.DialogArgumentProvider;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(f = "H5BAISHUNGameFragment.kt", l = {}, m = "invokeSuspend", c = "club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment$setJsInterface$1$2$1")
public final class ShowCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment fragment;

    public ShowCallbackSuspend(H5BAISHUNGameFragment fragment, Continuation<? super ShowCallbackSuspend> completion) {
        // Arity 2 covers the scope receiver plus the continuation, and a null completion is
        // allowed for the template instance handed to launch.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        Continuation<Unit> showCallbackSuspend = (Continuation<Unit>) (Continuation) new ShowCallbackSuspend(this.fragment, (Continuation) $completion);
        return showCallbackSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowCallbackSuspend) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the fallback does not run in that case.
        ResultKt.throwOnFailure($result);
        // Reading the field once into a local means the null check and the call see the same value
        // even if the field changes in between; null means no fallback runs.
        kotlin.jvm.functions.Function0<kotlin.Unit> dialogArgumentProvider = this.fragment.fallbackAction;
        if (dialogArgumentProvider != null) {
            dialogArgumentProvider.invoke();
        }
        return Unit.INSTANCE;
    }
}
