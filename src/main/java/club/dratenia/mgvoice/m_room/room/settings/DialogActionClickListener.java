/*
 * Shared click listener whose constructor integer picks the action on the held object. 0 dismisses
 * a theme confirm dialog, 1 calls CountTextView.claimNobleCoin on the target, and any other value
 * starts one draw on a gold wheel dialog.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;
import club.dratenia.mgvoice.m_userhome.widget.CountTextView;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DialogActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((RoomThemeConfirmDialog) this.target).dismiss();
                return;
            case 1:
                CountTextView.claimNobleCoin((CountTextView) this.target);
                return;
            // The target's runtime type must match the type code, because a mismatch throws
            // ClassCastException only when the view is clicked.
            default:
                ((GoldWheelDialogFragment) this.target).startDraw(1);
                return;
        }
    }
}
