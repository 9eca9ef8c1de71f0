/*
 * Subtracts each received Long from the stored roomId and returns the boxed difference.
 */
package app.room.parcel;

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;

import kotlin.jvm.functions.Function1;

public final class RoomPkLongFunction implements Function1 {

    public final long roomId;

    public RoomPkLongFunction(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public final Object invoke(Object value) {
        // For example, roomId 100 and value 30 give 70. A null value throws when it is unboxed.
        return this.roomId - (Long) value;
    }
}
