/*
 * Click handler that reports the gift captured at construction to the bottom bar's origin-click
 * listener, passing true together with that gift. The listener is read at click time, and a click
 * does nothing when it is null.
 */
package app.room2;

import android.view.View;

import club.dratenia.mgvoice.core.model.RoomFreeGift;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

public final class RoomFreeGiftClickListener implements View.OnClickListener {

    public final RoomFreeGift gift;
    public final RoomBottomView roomBottomView;

    public RoomFreeGiftClickListener(RoomBottomView bottomView,
                                     RoomFreeGift freeGift) {
        this.roomBottomView = bottomView;
        this.gift = freeGift;
    }


    @Override
    public final void onClick(View view) {

        RoomBottomView view2 = roomBottomView;

        RoomBottomView.OnOriginClickListener clickListener = view2.getOnOriginClickListener();
        if (clickListener != null) {
            clickListener.onFreeGiftUpdated(true, gift);
        }
    }
}
