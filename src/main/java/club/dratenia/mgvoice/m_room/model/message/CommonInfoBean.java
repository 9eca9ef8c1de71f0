/*
 * Gson-mapped room info holding a user, an int vehicle flag and, under real_online, a page of
 * online users with a has_more marker and extra member data.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.widget.ExtraOnlineMember;

import java.util.List;

@Keep
public class CommonInfoBean {
    @SerializedName("user")
    public User user;

    @SerializedName("is_play_vehicle")
    public int isPlayVehicle;

    @SerializedName("real_online")
    public OnlineUserInfo info;

    @Keep
    public class OnlineUserInfo {
        @SerializedName("objects")
        public List<User> users;
        /**
         * has_more reports whether more online users exist beyond those in users.
         */
        @SerializedName("has_more")
        public boolean hasMore;
        @SerializedName("extra")
        public ExtraOnlineMember extra;
    }
}
