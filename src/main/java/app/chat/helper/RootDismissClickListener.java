package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKRankDialogFragment;

/**
 * Type 0 expects a UserHomeBubblePopup and any other type a PKRankDialogFragment. The field's
 * type is only a common supertype, and each branch casts to its own class.
 */
public final class RootDismissClickListener implements View.OnClickListener {
    public final int type;
    public final View.OnCreateContextMenuListener dialog;

    public RootDismissClickListener(View.OnCreateContextMenuListener dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(this.type) {
            case 0:
                UserHomeBubblePopup problemDialog = (UserHomeBubblePopup)this.dialog;
                problemDialog.dismiss();
                break;
            default:
                PKRankDialogFragment rankDialog = (PKRankDialogFragment)this.dialog;
                rankDialog.dismiss();
        }
    }
}
