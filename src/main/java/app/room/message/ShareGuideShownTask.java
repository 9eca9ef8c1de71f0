/*
 * Exposure callback for a share guide message. The first exposure sets the message's shown flag
 * and reports a stat show, and later exposures are ignored.
 */
package app.room.message;

import chat.list.ExposureTracker;

import club.dratenia.mgvoice.m_room.model.message.RoomClientShareGuideMessage;

/** Marks the message as shown and reports its first exposure. */
public final class ShareGuideShownTask implements ExposureTracker.Exposable {
    public final RoomClientShareGuideMessage shownOnce;

    public ShareGuideShownTask(RoomClientShareGuideMessage message) {
        shownOnce = message;
    }

    @Override
    public final void onExpose() {
        RoomClientShareGuideMessage temp = this.shownOnce;
        // The check and set use the message's own flag, so the report is tied to the message and
        // not to this task instance.
        if (!temp.isShownOnce()) {
            temp.setShownOnce(true);
            temp.statShow();
        }
    }
}
