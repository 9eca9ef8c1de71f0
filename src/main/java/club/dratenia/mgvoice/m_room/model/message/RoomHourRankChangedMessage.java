/*
 * Room message whose c payload Gson maps to an HourRankInfo held in the public field content.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.HourRankInfo;

@Keep
public class RoomHourRankChangedMessage extends BaseRoomMessage {
    @SerializedName("c")
    public HourRankInfo content;
}
