/*
 * Toggles the room's horizontal swipe container between its pages on each click. From page 0 it
 * moves to page 1. From any other state it goes back to page 0 and resets the new-message
 * indicator.
 */
package app.room;

import android.view.View;

import club.dratenia.mgvoice.core.widget.HorizontalSwipeContainer;
import club.dratenia.mgvoice.m_room.room.RoomActivity;
import club.dratenia.mgvoice.m_room.room.widget.MessageListLayout;

public final class MessageListToggleClickListener implements View.OnClickListener {
    public final RoomActivity $this_setMessageListToggleCallback;

    public MessageListToggleClickListener(RoomActivity roomActivity) {
        this.$this_setMessageListToggleCallback = roomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HorizontalSwipeContainer horizontalSwipeContainer = this.$this_setMessageListToggleCallback.swipeContainer;
        // The container is read again in each branch. A null container falls into the else branch,
        // so the indicator is still hidden and new messages are still cleared even though no page
        // changes.
        if (horizontalSwipeContainer != null && horizontalSwipeContainer.getCurrentIndex() == 0) {
            HorizontalSwipeContainer horizontalSwipeContainer2 = this.$this_setMessageListToggleCallback.swipeContainer;
            if (horizontalSwipeContainer2 != null) {
                horizontalSwipeContainer2.setCurrentIndex(1);
            }
        } else {
            HorizontalSwipeContainer horizontalSwipeContainer3 = this.$this_setMessageListToggleCallback.swipeContainer;
            if (horizontalSwipeContainer3 != null) {
                // Any index other than 0, such as 1 or 2, is sent back to 0.
                horizontalSwipeContainer3.setCurrentIndex(0);
            }
            // Returning to index 0 also hides the indicator and clears new
            // messages. Switching to 1 leaves both alone.
            View view2 = this.$this_setMessageListToggleCallback.indicatorView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            MessageListLayout messageListLayout = this.$this_setMessageListToggleCallback.messageListLayout;
            if (messageListLayout != null) {
                messageListLayout.clearNewMessages();
            }
        }
    }
}
