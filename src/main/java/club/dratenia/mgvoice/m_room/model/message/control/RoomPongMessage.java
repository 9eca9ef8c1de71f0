/*
 * Control message that wraps a CustomPing under the "c" key, set once in the constructor and read
 * through getPong.
 */
package club.dratenia.mgvoice.m_room.model.message.control;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

public final class RoomPongMessage extends BaseRoomMessage {

    @SerializedName("c")
    private final CustomPing pong;


    public RoomPongMessage(CustomPing pong) {

        this.pong = pong;
    }

    public final CustomPing getPong() {
        return pong;
    }
}
