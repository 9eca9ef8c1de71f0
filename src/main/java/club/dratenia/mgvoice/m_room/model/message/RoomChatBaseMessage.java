/*
 * Base for chat messages whose sender is read from the JSON key u. It implements IUserMessage
 * directly on that field and reports true from canShowOnScreen unless a subclass overrides it.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public class RoomChatBaseMessage extends BaseRoomMessage implements IUserMessage, IChatProcess {
    @SerializedName("u")
    public User user;

    @Override
    public User getFromUser() {
        return user;
    }

    @Override
    public void setFromUser(User user) {
        this.user = user;
    }

    @Override
    public boolean canShowOnScreen() {
        return true;
    }
}
