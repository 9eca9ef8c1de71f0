/*
 * One click listener class serves three screens, chosen by kind. Kind 0 forwards the tap to the
 * cover chooser's apply button. Kind 1 handles a tap on the anniversary gift dialog. Any other
 * kind closes the super admin policy screen.
 */
package app.party.create;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.dialog.DialogAnniversaryGift;
import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity;

import app.common.BaseActivity;
import app.dialog2.AnniversaryGiftRequestCoroutineKt;
import toast.ToastUtil;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which kind of target this listener acts on.
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    View applyButton = ((PartyCoverChooseActivity) target).applyButton;
                    if (applyButton != null) {
                        // Reuses the apply button's own click handling instead of repeating its
                        // logic; nothing happens without the button.
                        applyButton.performClick();
                    }
                    return;
                }
            case 1:
                {
                    DialogAnniversaryGift gift = (DialogAnniversaryGift) target;
                    Boolean hasReceived = gift.hasReceived;
                    // While the received state is unknown (null), the tap does nothing.
                    if (hasReceived != null) {
                        if (!hasReceived) {
                            // Not yet received: the gift request runs as a coroutine in the
                            // dialog's lifecycle scope, starting once the lifecycle reaches at
                            // least CREATED.
                            LifecycleOwnerKt.getLifecycleScope(gift).launchWhenCreated((scope, continuation) -> AnniversaryGiftRequestCoroutineKt.AnniversaryGiftRequestCoroutine(gift, continuation));
                        } else {
                            // Already received: a toast shows the string resource instead of
                            // sending a request.
                            ToastUtil.show(R.string.game_daily_task_get_tip3);
                        }
                    }
                    return;
                }
            default:
                {
                    // The target is cast to SuperAdminPolicyActivity, so this default case only
                    // works for that screen.
                    BaseActivity activity = (SuperAdminPolicyActivity) target;
                    activity.finish();
                    return;
                }
        }
    }
}
