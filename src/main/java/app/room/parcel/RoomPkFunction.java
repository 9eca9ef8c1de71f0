/*
 * Writes each received Long into the RoomPK's left waiting time and returns Unit.
 */
package app.room.parcel;

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;

import kotlin.jvm.functions.Function1;

public final class RoomPkFunction implements Function1 {

    public final RoomPK roomPk;

    public RoomPkFunction(RoomPK roomPK) {
        this.roomPk = roomPK;
    }

    @Override
    public final Object invoke(Object value) {
        // intValue keeps only the low 32 bits, so 4294967301L becomes 5.
        this.roomPk.setLeftWaitingTime(((Long) value).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
