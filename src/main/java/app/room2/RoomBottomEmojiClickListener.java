/*
 * Click handler that reports a menu selection to the bottom bar's origin-click listener. It passes
 * the bar's visibility mode as read at the moment of the click, and nothing happens when no
 * listener is set.
 */
package app.room2;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

public final class RoomBottomEmojiClickListener implements View.OnClickListener {

    public final RoomBottomView roomBottomView;

    public RoomBottomEmojiClickListener(RoomBottomView bottomView) {
        this.roomBottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        RoomBottomView view2 = roomBottomView;

        RoomBottomView.OnOriginClickListener listener = view2.getOnOriginClickListener();
        if (listener != null) {
            listener.onMenuItemSelected(view2.getVisibilityMode());
        }
    }
}
