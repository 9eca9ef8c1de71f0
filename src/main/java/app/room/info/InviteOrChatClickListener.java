/*
 * Click handler whose action depends on kind. Kind 0 replaces a RoomInfoDialog with a
 * JoinRoomConfirmDialog for the same user and room. Any other kind treats the target as a
 * ChatToPersonFragment, hides its load-more indicator and scrolls it to the bottom.
 */
package app.room.info;

import android.view.View;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.core.model.FullRoomBean;
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment;
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog;

public final class InviteOrChatClickListener implements View.OnClickListener {
    
    public final int kind;
    public final Fragment target;
    
    public InviteOrChatClickListener(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                RoomInfoDialog roomInfoDialog = (RoomInfoDialog) target;
                UserInRoomInfo second = roomInfoDialog.getUserInRoomInfo();
                FullRoomBean roomBean = roomInfoDialog.getRoomBean();
                // The confirm dialog is shown through the info dialog's activity first, and only
                // then is the info dialog dismissed.
                JoinRoomConfirmDialog.Companion.newInstance(second, roomBean, 28, null).show(roomInfoDialog.getActivity());
                roomInfoDialog.dismiss();
            }
            return;
            default:
                ChatToPersonFragment owner = (ChatToPersonFragment)(target);
                owner.hideLoadingMore();
                owner.scrollToBottom();
                return;
        }
    }
}
