package club.dratenia.mgvoice.m_room.model.message;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

/**
 * 语音频道文本消息类型
 */
public class RoomChatTextMessage extends RoomChatBaseMessage {

    @SerializedName("c")
    public RoomTextBean content;

    public RoomChatTextMessage() {

    }

    /**
     * Sets the text and sender and takes a positive id from Math.abs(System.nanoTime()), unlike
     * the negative ids that local image messages get; seq and messageType are left unset.
     */
    public static RoomChatTextMessage createChatTextMessage(String text, User user) {
        RoomChatTextMessage message = new RoomChatTextMessage();
        message.content = new RoomTextBean();
        message.user = user;
        message.content.text = text;
        message.messageId = Math.abs(System.nanoTime());
        return message;
    }

    /**
     * Returns a bare message whose content and user are both null.
     */
    public static RoomChatTextMessage mock() {
        return new RoomChatTextMessage();
    }
}
