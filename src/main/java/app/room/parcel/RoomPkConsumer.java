/*
 * Bridges an RxJava Consumer to a RoomPkFunction by forwarding each emitted value to it.
 */
package app.room.parcel;

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;

import io.reactivex.functions.Consumer;

public final class RoomPkConsumer implements Consumer {

    public final Object function;

    public RoomPkConsumer(Object function) {
        this.function = function;
    }

    /**
     * function must be a RoomPkFunction, or accept throws ClassCastException.
     */
    @Override
    public void accept(Object value) {
        ((RoomPkFunction) this.function).invoke(value);
    }
}
