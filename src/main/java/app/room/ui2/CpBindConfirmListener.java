/*
 * Confirm-button handler for the bind activity's dialog. When both the activity's user and
 * keepsakes are set, it launches submitInviteCoroutine in the activity's lifecycle scope, which
 * ties the job to the activity's lifecycle.
 */
package app.room.ui2;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity;

import kotlinx.coroutines.BuildersKt;

public final class CpBindConfirmListener extends ConfirmDialog.ButtonListener {
    public final CpBindActivity activity;

    public CpBindConfirmListener(CpBindActivity cpBindActivity) {
        this.activity = cpBindActivity;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        CpBindActivity cpBindActivity = this.activity;
        if (!(cpBindActivity.user == null || cpBindActivity.keepsakes == null)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cpBindActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SubmitInviteCoroutineKt.submitInviteCoroutine(cpBindActivity, continuation));
        }
        // Returns false to ConfirmDialog whether or not a submit was launched.
        return false;
    }
}
