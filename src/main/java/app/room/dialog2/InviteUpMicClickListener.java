/*
 * Click handler for the invite-to-mic dialog. It starts a coroutine in the dialog's lifecycle
 * scope that runs the reject-invite task.
 */
package app.room.dialog2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog;

import kotlinx.coroutines.BuildersKt;

public final class InviteUpMicClickListener implements View.OnClickListener {
    public final InviteUpMicDialog dialog;

    public InviteUpMicClickListener(InviteUpMicDialog dialog){
        this.dialog=dialog;
    }

    @Override public final void onClick(View view) {
        InviteUpMicDialog dialog=this.dialog;
        // The lifecycle scope cancels the task when the dialog's lifecycle is destroyed. DEFAULT
        // start schedules it at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog),kotlin.coroutines.EmptyCoroutineContext.INSTANCE,kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new InviteUpMicDialog.RejectInviteUpMicTask(dialog).run(continuation));
    }
}
