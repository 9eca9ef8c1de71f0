/*
 * Click handler for the room bottom bar that reports a click as a first-recharge click to the
 * bar's origin-click listener. The listener is fetched at click time, and the click is ignored
 * when no listener is set.
 */
package app.room2;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

public final class RoomBottomDismissClickListener implements View.OnClickListener {

    public final RoomBottomView roomBottomView;

    public RoomBottomDismissClickListener(RoomBottomView bottomView) {
        this.roomBottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        RoomBottomView view2 = roomBottomView;

        RoomBottomView.OnOriginClickListener clickListener = view2.getOnOriginClickListener();
        if (clickListener != null) {
            clickListener.onFirstRechargeClick();
        }
    }
}
