/*
 * When an animation-completion callback fires, starts matching again on the activity's room-match
 * view. If the binding or the view is null, nothing happens.
 */
package app.room.match;

import app.match.animation.CompletionCallback;

import club.dratenia.mgvoice.m_room.databinding.ActivityRoomMatchBinding;
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity;
import club.dratenia.mgvoice.m_room.widget.match.RoomMatchView;

public final class RoomMatchRefreshCallback implements CompletionCallback {
    public final RoomMatchActivity activity;

    public RoomMatchRefreshCallback(RoomMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The binding is read when the callback fires rather than stored, so it reflects the
        // activity's current state.
        ActivityRoomMatchBinding activityRoomMatchBinding = activity.binding;
        if (activityRoomMatchBinding != null) {
            RoomMatchView roomMatchView = activityRoomMatchBinding.roomMatchView;
            if (roomMatchView != null) {
                roomMatchView.startMatch();
            }
        }
    }
}
