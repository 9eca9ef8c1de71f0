/*
 * Chat image message with a RoomImageBean under c. Every URL and size getter delegates to content
 * without a null check, so content must be set before any of them is called, or it throws
 * NullPointerException.
 */
package club.dratenia.mgvoice.m_room.model.message;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterProvider;

import app.common.context.JsonUtils;

public class RoomChatImageMessage extends RoomChatBaseMessage {
    @SerializedName("c")
    public RoomImageBean content;

    /**
     * Builds a message for a local image. Both the original and the thumbnail point to the same
     * URL and size, the type is 2, the seq comes from the caller, and the sender is the current
     * user when a provider is registered.
     */
    public static RoomChatImageMessage createLocalImageMessage(String imageUrl, int width, int height, String seq) {
        RoomImageBean content = new RoomImageBean();
        content.image = new RoomImageBean.Image(imageUrl, width, height);
        content.thumb = new RoomImageBean.Image(imageUrl, width, height);

        RoomChatImageMessage message = new RoomChatImageMessage();
        message.messageType = 2;
        // local messages get a negative id
        message.messageId = -Math.abs(System.nanoTime());
        // When no provider is registered, user stays null and getFromUser returns null.
        UserCenterProvider provider = UserCenterManager.userCenterProvider;
        if (provider != null) {
            message.user = provider.getCurrentUser();
        }
        message.seq = seq;
        message.content = content;
        return message;
    }

    public String getImageUrl() {
        return content.getImageUrl();
    }


    public String getThumbUrl() {
        return content.getThumbUrl();
    }

    public float getThumbWidth() {
        return content.getThumbWidth();
    }

    public float getThumbHeight() {
        return content.getThumbHeight();
    }

    public float getWidth() {
        return content.getWidth();
    }

    public float getHeight() {
        return content.getHeight();
    }

    @Override
    public String toString() {
        // Serialises the whole message, content included, to JSON through JsonUtils.
        return JsonUtils.toJson(this);
    }
}
