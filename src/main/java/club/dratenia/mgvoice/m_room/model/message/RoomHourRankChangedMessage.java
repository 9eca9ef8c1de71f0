package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.m_room.model.HourRankInfo;

@Keep
public class RoomHourRankChangedMessage extends BaseRoomMessage {
    /**
     * content is public and starts null; readers must check it.
     */
    @b_2("c")
    public HourRankInfo content;
}
