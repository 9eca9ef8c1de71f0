/*
 * Exposure callback for a follow message. The message's own shown flag limits the stat report to
 * the first exposure, however often the tracker fires.
 */
package app.room.message;

import chat.list.ExposureTracker;

import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowMessage;

/** Marks the message as shown and reports its first exposure. */
public final class FollowMessageShownTask implements ExposureTracker.Exposable {
    public final RoomClientFollowMessage shownOnce;

    public FollowMessageShownTask(RoomClientFollowMessage message) {
        shownOnce = message;
    }

    @Override
    public final void onExpose() {
        RoomClientFollowMessage temp = this.shownOnce;
        // The flag is kept on the message rather than on this task, so another task wrapping the
        // same message also skips the report.
        if (!temp.isShownOnce()) {
            temp.setShownOnce(true);
            temp.statShow();
        }
    }
}
