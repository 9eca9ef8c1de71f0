/*
 * Handles clicks for three targets chosen by action. 0 dismisses a DialogUseUniqueID. 1 forwards a
 * share click to a RoomHeaderView's header listener, if one is set. Any other value opens room
 * creation through BaseListRoomAdapter.
 */
package app.store.dialogs;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.widget.RoomHeaderView;
import club.dratenia.mgvoice.m_room.roomlist.adapter.BaseListRoomAdapter;
import club.dratenia.mgvoice.store.my.DialogUseUniqueID;

public final class RoomClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * The target must be the type that this action's branch casts to, or the click throws
     * ClassCastException.
     */
    public final int action;

    public RoomClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> ((DialogUseUniqueID) this.target).dismiss();
            case 1 -> {
                RoomHeaderView.HeaderClickListener headerClickListener = ((RoomHeaderView) this.target).getOnHeaderClickListener();
                if (headerClickListener != null) {
                    headerClickListener.onShareClick();
                }
            }
            default -> BaseListRoomAdapter.openCreateRoom((BaseListRoomAdapter) this.target);
        }
    }
}
