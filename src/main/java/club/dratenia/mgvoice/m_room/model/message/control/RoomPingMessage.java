/*
 * Control message that wraps a CustomPing under the "c" key; the ping is set only in the
 * constructor and read back through getPing.
 */
package club.dratenia.mgvoice.m_room.model.message.control;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

@Keep
public final class RoomPingMessage extends BaseRoomMessage {

    @SerializedName("c")
    private final CustomPing ping;


    public RoomPingMessage(CustomPing ping) {

        this.ping = ping;
    }

    public final CustomPing getPing() {
        return ping;
    }
}
