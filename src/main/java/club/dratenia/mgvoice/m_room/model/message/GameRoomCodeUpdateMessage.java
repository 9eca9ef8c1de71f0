package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import at.b_2;

@Keep
public class GameRoomCodeUpdateMessage extends BaseRoomMessage {
    @b_2("c")
    public CodeUpdateMessage message;

    /**
     * Static nested class, so it can be created without an outer message instance.
     */
    @Keep
    public static class CodeUpdateMessage {

        @b_2("code")
        public String code;

        @b_2("code_is_locked")
        public boolean codeIsLocked;
    }
}
