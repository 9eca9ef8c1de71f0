/*
 * Exposure callback that only sets the held follow-owner message's shown flag on first exposure.
 * Unlike the sibling tasks, it sends no stat report.
 */
package app.room.message;

import chat.list.ExposureTracker;

import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomClientMessage;

/** Marks the message as shown on its first exposure. */
public final class FollowOwnerMessageShownTask implements ExposureTracker.Exposable {
    public final RoomClientFollowOwnerMessage shownOnce;

    public FollowOwnerMessageShownTask(RoomClientFollowOwnerMessage message) {
        shownOnce = message;
    }

    @Override
    public final void onExpose() {
        // Read through the RoomClientMessage type, which supplies the shown flag accessors. Later
        // exposures find the flag set and do nothing.
        RoomClientMessage temp = this.shownOnce;
        if (!temp.isShownOnce()) {
            temp.setShownOnce(true);
        }
    }
}
