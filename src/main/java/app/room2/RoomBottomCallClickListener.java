/*
 * Click handler for the room bottom bar that forwards a click to the bar's origin-click listener
 * as a red-packet click. The listener is read at click time, so one set after construction is
 * used, and a click does nothing while it is null.
 */
package app.room2;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

public final class RoomBottomCallClickListener implements View.OnClickListener {

    public final RoomBottomView roomBottomView;

    public RoomBottomCallClickListener(RoomBottomView bottomView) {
        this.roomBottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {

        RoomBottomView.OnOriginClickListener clickListener = roomBottomView.getOnOriginClickListener();
        if (clickListener != null) {
            clickListener.onRedPacketClick();
        }
    }
}
