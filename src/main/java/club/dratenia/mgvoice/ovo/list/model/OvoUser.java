/*
 * Gson-mapped model pairing a user with a numeric status read from the JSON key "status"; the
 * constants name the status values 1, 2 and -1.
 */
package club.dratenia.mgvoice.ovo.list.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public class OvoUser {
    public static final int STATUS_BUSY = 2;
    public static final int STATUS_OFFLINE = -1;
    public static final int STATUS_ONLINE = 1;
    public static final OvoUserCompanion Companion = new OvoUserCompanion();
    @SerializedName("status")
    private Integer state = 0;
    @SerializedName("user")
    private User user;

    public final Integer getState() {
        return this.state;
    }

    public final User getUser() {
        return this.user;
    }

    public final void setState(Integer state) {
        this.state = state;
    }

    public final void setUser(User user) {
        this.user = user;
    }

    public static final class OvoUserCompanion {
    }
}
