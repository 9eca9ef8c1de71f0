/*
 * Exposure callback for a mic-up guide message. It reports a stat show only the first time the
 * message is exposed, and marks it so later exposures are skipped.
 */
package app.room.message;

import chat.list.ExposureTracker;

import club.dratenia.mgvoice.m_room.model.message.RoomClientMicUpGuideMessage;

/** Marks the message as shown and reports its first exposure. */
public final class MicUpGuideShownTask implements ExposureTracker.Exposable {
    public final RoomClientMicUpGuideMessage shownOnce;

    public MicUpGuideShownTask(RoomClientMicUpGuideMessage message) {
        shownOnce = message;
    }

    @Override
    public final void onExpose() {
        RoomClientMicUpGuideMessage temp = this.shownOnce;
        // The flag is set before statShow runs, and it lives on the message, so any other task for
        // the same message skips the report too.
        if (!temp.isShownOnce()) {
            temp.setShownOnce(true);
            temp.statShow();
        }
    }
}
