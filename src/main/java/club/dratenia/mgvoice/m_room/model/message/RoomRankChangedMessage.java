/*
 * Room message whose "c" JSON key is deserialized into a SummaryInfoBean payload.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.m_room.model.SummaryInfoBean;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomRankChangedMessage extends BaseRoomMessage {

    @SerializedName("c")
    public SummaryInfoBean content;
}
