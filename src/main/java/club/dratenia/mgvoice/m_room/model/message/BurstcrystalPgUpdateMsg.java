/*
 * Room message whose c payload is a BurstcrystalModel; BurstcrystalModel.toBurstcrystalPgUpdateMsg
 * builds one and also sets the message seq.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class BurstcrystalPgUpdateMsg extends BaseRoomMessage {
    @SerializedName("c")
    private BurstcrystalModel content;

    public final BurstcrystalModel getContent() {
        return this.content;
    }

    public final void setContent(BurstcrystalModel content) {
        this.content = content;
    }
}
