/*
 * Exposure callback for a rebate message. It sends one stat report on first exposure and records
 * that on the message itself.
 */
package app.room.message;

import chat.list.ExposureTracker;

import club.dratenia.mgvoice.m_room.model.RoomRebateMessage;

/** Marks the message as shown and reports its first exposure. */
public final class RebateMessageShownTask implements ExposureTracker.Exposable {
    public final RoomRebateMessage shownOnce;

    public RebateMessageShownTask(RoomRebateMessage message) {
        shownOnce = message;
    }

    @Override
    public final void onExpose() {
        RoomRebateMessage temp = this.shownOnce;
        // The shown flag is stored on the message, so repeated exposures from any task holding
        // this message report nothing further.
        if (!temp.isShownOnce()) {
            temp.setShownOnce(true);
            temp.statShow();
        }
    }
}
