/*
 * Click handler chosen by kind. Kind 0 swaps a RoomInfoDialog for a member list dialog of the same
 * room. Any other kind forwards the click to a LuckWheelCloseView's close listener, if one is set.
 */
package app.room.info;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckWheelCloseView;
import club.dratenia.mgvoice.m_room.room.room_info_dialog.RoomInfoDialog;
import club.dratenia.mgvoice.m_room.room.user_list.RoomMemberListDialogFragment;

public final class MemberListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    
    public MemberListClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RoomInfoDialog dialog = (RoomInfoDialog) target;
                FragmentManager fragmentManager = dialog.getFragmentManager();
                // The member list is shown only when a fragment manager is available, but the info
                // dialog is dismissed in both cases.
                if (fragmentManager != null) {
                    BaseRoomBean roomData = dialog.getRoomBean();
                    String id2 = String.valueOf(roomData != null ? roomData.id : null);
                    BaseRoomBean dialog2 = dialog.getRoomBean();
                    // A missing room bean gives a count of 0. The count and the id go to the new
                    // dialog as "usersCount" and "room_id".
                    int usersCount = dialog2 != null ? dialog2.active_count : 0;
                    RoomMemberListDialogFragment dialogFragment = new RoomMemberListDialogFragment();
                    Bundle args = new Bundle();
                    args.putInt("usersCount", usersCount);
                    args.putString("room_id", id2);
                    dialogFragment.setArguments(args);
                    // Added under the tag "members".
                    dialogFragment.show(fragmentManager, "members");
                }
                dialog.dismiss();
                return;
            default:
                LuckWheelCloseView.OnCloseListener onCloseListener = ((LuckWheelCloseView) target).getOnLuckyWheelCloseListener();
                // With no listener set, the click does nothing.
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                    return;
                }
        }
    }
}
