/*
 * Click handler chosen by kind. Kind 0 dismisses an UnJoinRoomConfirmDialog, and any other kind
 * calls onClose on a MiniGameBox's send listener. The target has to be the type its kind casts to.
 */
package app.room.info;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGameBox;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.UnJoinRoomConfirmDialog;

public final class UnJoinOrMiniGameClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    
    public UnJoinOrMiniGameClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((UnJoinRoomConfirmDialog) (target)).dismiss();
                return;
            default:
                MiniGameBox.OnSendMiniGameListener onSendMiniGameListener = ((MiniGameBox) target).sendListener;
                // A MiniGameBox without a send listener ignores the click.
                if (onSendMiniGameListener != null) {
                    onSendMiniGameListener.onClose();
                    return;
                }
                return;
        }
    }
}
