/*
 * Holds one chat text string; createTextChat builds one from a string, and getContent returns the
 * same text field.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

@Keep
public class RoomTextBean {
    public String text;

    public static RoomTextBean createTextChat(String text) {
        RoomTextBean chatRoomText = new RoomTextBean();
        chatRoomText.text = text;
        return chatRoomText;
    }

    public String getContent() {
        return text;
    }
}
