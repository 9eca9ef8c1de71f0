package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.widget.ExtraOnlineMember;

import java.util.List;

@Keep
public class CommonInfoBean {
    @b_2("user")
    public User user;

    /**
     * Held as an int, not a boolean.
     */
    @b_2("is_play_vehicle")
    public int isPlayVehicle;

    @b_2("real_online")
    public OnlineUserInfo info;

    /**
     * Inner class, not static: creating one directly needs an enclosing CommonInfoBean instance.
     */
    @Keep
    public class OnlineUserInfo {
        @b_2("objects")
        public List<User> users;
        @b_2("has_more")
        public boolean hasMore;
        @b_2("extra")
        public ExtraOnlineMember extra;
    }
}
