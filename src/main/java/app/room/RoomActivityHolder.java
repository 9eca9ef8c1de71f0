/*
 * Immutable holder of a single RoomActivity reference, with no behavior of its own.
 */
package app.room;

import club.dratenia.mgvoice.m_room.room.RoomActivity;

public final class RoomActivityHolder {
    public final RoomActivity $this_apply;

    public RoomActivityHolder(RoomActivity roomActivity) {
        this.$this_apply = roomActivity;
    }
}
