/*
 * Chat message whose c payload holds multilingual text, with getText unwrapping it to a plain
 * string.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.MultiLang;

@Keep
public final class RoomClientSendMessage extends RoomChatBaseMessage implements IChatProcess {
    @SerializedName("c")
    private RoomClientSendMessageData content;

    public final RoomClientSendMessageData getContent() {
        return this.content;
    }

    /**
     * Walks from content to its langs to their content and returns the text only when all three
     * are non-null. Otherwise it returns an empty string, so callers never get null; for example,
     * content set but langs null gives "".
     */
    public final String getText() {
        RoomClientSendMessageData data = this.content;
        if (data != null) {
            MultiLang langs = data.getLangs();
            if (langs != null) {
                String text = langs.getContent();
                if (text != null) {
                    return text;
                }
            }
        }

        return "";
    }

    public final void setContent(RoomClientSendMessageData content) {
        this.content = content;
    }

}
