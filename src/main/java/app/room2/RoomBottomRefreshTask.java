/*
 * Runnable that restores the room bottom bar. It refreshes the bar, hides the soft keyboard for
 * the bar, then tells the origin-click listener that no free gift is selected by passing false and
 * null.
 */
package app.room2;

import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import com.blankj.utilcode.util.KeyboardUtils;

public final class RoomBottomRefreshTask implements Runnable {


    public final RoomBottomView roomBottomView;

    public RoomBottomRefreshTask(RoomBottomView bottomView) {
        this.roomBottomView = bottomView;
    }

    @Override
    public final void run() {
        // The listener is notified only after the bar has been refreshed and the keyboard hidden.
        roomBottomView.refreshBottomBar();
        KeyboardUtils.hideSoftInput(roomBottomView);
        RoomBottomView.OnOriginClickListener clickListener = roomBottomView.getOnOriginClickListener();
        if (clickListener != null) {
            clickListener.onFreeGiftUpdated(false, null);
        }
    }
}
