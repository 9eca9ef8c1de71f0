/*
 * Runnable bound to a RoomActivity that checks, when run, whether the activity's lifecycle has
 * reached DESTROYED.
 */
package app.room;

import androidx.lifecycle.Lifecycle;

import club.dratenia.mgvoice.m_room.room.RoomActivity;

public final class RoomDestroyedCheckRunnable implements Runnable {
    public final RoomActivity $this_launchInRoomSafety;

    public RoomDestroyedCheckRunnable(RoomActivity roomActivity) {
        this.$this_launchInRoomSafety = roomActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.$this_launchInRoomSafety.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
        }
    }
}
