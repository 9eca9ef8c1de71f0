/*
 * Zero-argument action with two roles selected by kind. arg must be a fragment for kind 0 and a
 * Context otherwise, or the cast in invoke throws.
 */
package app.game.h5;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.blankj.utilcode.util.NetworkUtils;

import kotlinx.coroutines.BuildersKt;

import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchTaskAction implements Function0 {
    public final int kind;
    public final Object arg;

    public SwitchTaskAction(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    // kind 0 opens the gift panel for a fragment, any other kind checks a context's connectivity
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                H5BAISHUNGameFragment fragment = (H5BAISHUNGameFragment) arg;
                // Launched on the main dispatcher in the fragment's lifecycle scope, so the panel
                // is shown on the UI thread and the work is cancelled along with the fragment;
                // returns Unit immediately.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowGiftPanelSuspend(fragment, null));
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) arg;
                // Returns a Boolean rather than Unit: true when NetworkUtils reports no
                // connection.
                return !NetworkUtils.isConnected();
            }
        }
    }
}
