package listeners;

import android.view.View;

import app.room.dialog2.ResultConsumer;
import club.dratenia.mgvoice.core.model.WishRewardBean;
import club.dratenia.mgvoice.m_room.room.dialog.WishRewardDialog;

/**
 * Confirm button of a dialog. Type 0 only closes the dialog (the wealth question dialog). Type 1 (the wish reward dialog) hands the selected reward to the
 * dialog's rewardCallback, then closes the dialog; any other type does nothing.
 */
public final class ConfirmClickListener implements View.OnClickListener {

    public final Object owner;
    public final int type;

    public ConfirmClickListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((androidx.fragment.app.DialogFragment) this.owner).dismiss();
                return;
            case 1: {
                WishRewardDialog dialog = (WishRewardDialog) this.owner;
                ResultConsumer<WishRewardBean> callback = dialog.rewardCallback;
                if (callback != null) {
                    callback.accept(dialog.selectedReward);
                }
                dialog.dismiss();
                return;
            }
            default:
                return;
        }
    }
}
