/*
 * Runnable that calls onResume on every presenter in the room service's modules map, in the map's
 * iteration order; each value is cast to BaseRoomPresenter.
 */
package app.room;

import club.dratenia.mgvoice.m_room.room.RoomService;

import app.room.contract.BaseRoomPresenter;

import java.util.Map;

public final class RoomServiceCleanupRunnable implements Runnable {
    public final RoomService $this_runCatchingNotCancelSafety;

    public RoomServiceCleanupRunnable(RoomService roomService) {
        this.$this_runCatchingNotCancelSafety = roomService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        for (Map.Entry entry : this.$this_runCatchingNotCancelSafety.modules.entrySet()) {
            ((BaseRoomPresenter) entry.getValue()).onResume();
        }
    }
}
