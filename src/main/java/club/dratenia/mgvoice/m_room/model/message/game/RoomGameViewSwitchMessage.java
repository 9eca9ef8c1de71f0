/*
 * Room message whose "c" JSON key fills a RoomGameViewSwitchModel, held privately with a plain
 * getter and setter.
 */
package club.dratenia.mgvoice.m_room.model.message.game;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

public final class RoomGameViewSwitchMessage extends BaseRoomMessage {

    @SerializedName("c")
    private RoomGameViewSwitchModel data;


    public final RoomGameViewSwitchModel getData() {
        return data;
    }

    public final void setData(RoomGameViewSwitchModel data) {
        this.data = data;
    }
}
