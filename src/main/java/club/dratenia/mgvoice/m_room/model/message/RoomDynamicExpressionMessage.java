/*
 * Expression message whose sender lives inside its ExpressionBean payload rather than in a field
 * of its own.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public class RoomDynamicExpressionMessage extends BaseRoomMessage implements IUserMessage, IChatProcess {

    @SerializedName("c")
    public ExpressionBean content;

    /**
     * 是否已经处理过了
     */
    public boolean isPlayed = false;

    /**
     * Returns null when the message has no payload.
     */
    @Override
    public User getFromUser() {
        return content == null ? null : content.fromUser;
    }

    @Override
    public void setFromUser(User user) {
        // Without a payload the call silently does nothing, so a sender set before content is
        // assigned is lost.
        if (content == null) {
            return;
        }
        content.fromUser = user;
    }

    @Override
    public boolean canShowOnScreen() {
        return true;
    }
}
