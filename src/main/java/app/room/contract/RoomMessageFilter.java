/*
 * Declares two calls on a base room message: a boolean test, `accept`, and a handler, `dispatch`.
 */
package app.room.contract;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

public interface RoomMessageFilter {
    boolean accept(BaseRoomMessage baseRoomMessage);

    void dispatch(BaseRoomMessage baseRoomMessage);
}
