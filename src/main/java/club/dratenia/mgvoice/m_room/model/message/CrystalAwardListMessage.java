/*
 * Chat message whose c payload is a CrystalAwardListModel; the sender and on-screen behaviour come
 * from RoomChatBaseMessage.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class CrystalAwardListMessage extends RoomChatBaseMessage {

    @SerializedName("c")
    private CrystalAwardListModel content;

    public final CrystalAwardListModel getContent() {
        return this.content;
    }

    public final void setContent(CrystalAwardListModel content) {
        this.content = content;
    }

}
