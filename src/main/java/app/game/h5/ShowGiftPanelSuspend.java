/*
 * Coroutine body that fetches a recharge dialog from UserHomeManager and shows it over the
 * fragment's activity. SwitchTaskAction with kind 0 launches it on the main dispatcher in the
 * fragment's lifecycle scope, so the dialog work happens on the UI thread. create copies the
 * fragment into a new instance for each start, and invoke runs that instance's body straight away.
 */
package app.game.h5;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(f = "H5BAISHUNGameFragment.kt", l = {}, m = "invokeSuspend", c = "club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment$setJsInterface$1$3$1")
public final class ShowGiftPanelSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment fragment;

    public ShowGiftPanelSuspend(H5BAISHUNGameFragment fragment, Continuation<? super ShowGiftPanelSuspend> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        Continuation<Unit> showGiftPanelSuspend = (Continuation<Unit>) (Continuation) new ShowGiftPanelSuspend(this.fragment, (Continuation) $completion);
        return showGiftPanelSuspend;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowGiftPanelSuspend) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume result is rethrown before the dialog is requested.
        ResultKt.throwOnFailure($result);
        // The string argument is passed through unchanged, and a null result means there is no
        // dialog, so nothing is shown.
        BaseDialogFragment dialogFragment = UserHomeManager.getRechargeDialog(UserHomeManager.instance, "quadeLio");
        if (dialogFragment != null) {
            // Uses whatever activity the fragment is attached to when this line runs.
            dialogFragment.show(this.fragment.getActivity());
        }
        return Unit.INSTANCE;
    }
}
