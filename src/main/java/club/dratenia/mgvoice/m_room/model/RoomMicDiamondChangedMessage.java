/*
 * Room message whose "c" payload holds the per-seat diamond figures.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

@Keep
public final class RoomMicDiamondChangedMessage extends BaseRoomMessage {

    /**
     * Filled by Gson from the "c" key; null when the message omits it.
     */
    @SerializedName("c")
    private RoomMicDiamondResponse diamondResponse;

    public final RoomMicDiamondResponse getDiamondResponse() {
        return this.diamondResponse;
    }

    public final void setDiamondResponse(RoomMicDiamondResponse diamondResponse) {
        this.diamondResponse = diamondResponse;
    }
}
