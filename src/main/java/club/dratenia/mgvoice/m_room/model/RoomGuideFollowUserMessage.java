/*
 * Room message whose payload under the key "c" carries guide-to-follow user information.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

@Keep
public final class RoomGuideFollowUserMessage extends BaseRoomMessage {

    /**
     * The short key "c" is the payload slot shared by these message types.
     */
    @SerializedName("c")
    private GuideFollowUserInfo content;

    public final GuideFollowUserInfo getContent() {
        return this.content;
    }

    public final void setContent(GuideFollowUserInfo content) {
        this.content = content;
    }
}
