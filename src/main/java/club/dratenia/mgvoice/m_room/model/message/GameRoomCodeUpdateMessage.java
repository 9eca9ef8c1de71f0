/*
 * Room message carrying under c a room code string and whether that code is locked; the payload
 * class is a static nested class with public fields.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GameRoomCodeUpdateMessage extends BaseRoomMessage {
    @SerializedName("c")
    public CodeUpdateMessage message;

    @Keep
    public static class CodeUpdateMessage {

        @SerializedName("code")
        public String code;

        @SerializedName("code_is_locked")
        public boolean codeIsLocked;
    }
}
