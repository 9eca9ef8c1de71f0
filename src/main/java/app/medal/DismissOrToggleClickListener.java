/*
 * Dispatches a click by type code: 0 dismisses a medal chooser dialog, 1 starts an update check on
 * the about screen, and any other value dismisses a lucky draw records dialog.
 */
package app.medal;

import android.view.View;

import club.dratenia.mgvoice.about.AboutActivity;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawRecordsDialogFragment;
import club.dratenia.mgvoice.m_userhome.badge.DialogChooseMedal;

import app.about.handlers.AboutCheckUpdateCoroutineKt;

public final class DismissOrToggleClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DismissOrToggleClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DialogChooseMedal dialog = (DialogChooseMedal) target;
                dialog.dismiss();
                return;
            case 1:
                AboutActivity aboutActivity = (AboutActivity) target;
                // isNavigating is set on every click, even when a check is already running.
                aboutActivity.isNavigating = true;
                // isFlowCollecting guards the launch, so repeated clicks start at most one
                // checkUpdate coroutine; it is set before the launch and never cleared in this
                // listener.
                if (!aboutActivity.isFlowCollecting) {
                    aboutActivity.isFlowCollecting = true;
                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(aboutActivity).launchWhenCreated((scope, continuation) -> AboutCheckUpdateCoroutineKt.checkUpdate(aboutActivity, continuation));
                }
                return;
            default:
                ((LuckyDrawRecordsDialogFragment) target).dismiss();
                return;
        }
    }
}
