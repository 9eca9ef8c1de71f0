package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.m_room.model.RoomInfoResponse;

@Keep
public class RoomInfoMessage extends BaseRoomMessage {

    /**
     * Public and null until assigned; readers must check it.
     */
    @b_2("c")
    public RoomInfoResponse content;
}
