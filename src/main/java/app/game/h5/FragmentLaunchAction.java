/*
 * Zero-argument action that starts ShowCallbackSuspend in the fragment's lifecycle scope on the
 * main dispatcher and returns Unit at once, without waiting for it.
 */
package app.game.h5;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class FragmentLaunchAction implements Function0 {
    public final club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment fragment;

    public FragmentLaunchAction(club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        H5BAISHUNGameFragment owner = this.fragment;
        // The lifecycle scope cancels the coroutine when the fragment is destroyed. The null
        // completion is fine because launching calls create to get a fresh instance with a real
        // completion.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowCallbackSuspend(owner, null));
        return Unit.INSTANCE;
    }
}
