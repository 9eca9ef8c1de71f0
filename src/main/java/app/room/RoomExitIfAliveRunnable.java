/*
 * Runnable that shows the room's expression panel only if the activity is not finishing when it
 * runs, so a delayed post cannot open the panel on a closing screen.
 */
package app.room;

import club.dratenia.mgvoice.m_room.room.RoomActivity;

public final class RoomExitIfAliveRunnable implements Runnable {
    public final RoomActivity $this_launchInRoomSafety;

    public RoomExitIfAliveRunnable(RoomActivity roomActivity) {
        this.$this_launchInRoomSafety = roomActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RoomActivity roomActivity = this.$this_launchInRoomSafety;
        if (!roomActivity.isFinishing()) {
            roomActivity.showExpressionPanel();
        }
    }
}
