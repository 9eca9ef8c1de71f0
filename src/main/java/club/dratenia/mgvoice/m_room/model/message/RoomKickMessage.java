/*
 * Room message carrying the kicked user under the "c" key; isMe checks that user against a given
 * id.
 */
package club.dratenia.mgvoice.m_room.model.message;

import android.text.TextUtils;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import com.google.gson.annotations.SerializedName;

@Keep
public class RoomKickMessage extends BaseRoomMessage {
    @SerializedName("c")
    public KickInfo content;

    /**
     * Gives false when content or its user is missing; TextUtils.equals counts two nulls as equal,
     * so a null id matches a user whose id is null.
     */
    public boolean isMe(String id) {
        if (content != null && content.user != null) {
            return TextUtils.equals(id, content.user.id);
        }
        return false;
    }

    @Keep
    public static class KickInfo {
        public User user;

        @Override
        public String toString() {
            return "KickInfo{" +
                    "user=" + user +
                    '}';
        }
    }
}
