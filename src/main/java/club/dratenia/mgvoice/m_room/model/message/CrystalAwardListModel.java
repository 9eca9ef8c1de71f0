/*
 * Crystal award list with the sending host user, current level, a limit and a list of result
 * entries, all read by Gson. Because it extends RoomChatBaseMessage, it also inherits the u sender
 * field. getHostUser reads from_user, which is a separate field from the one getFromUser returns.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

import java.util.List;

@Keep
public final class CrystalAwardListModel extends RoomChatBaseMessage {
    @SerializedName("from_user")
    private User hostUser;
    /**
     * currentLv and limit start at 0, so JSON without those keys leaves them at 0 instead of null.
     */
    @SerializedName("current_lv")
    private Integer currentLv = 0;
    @SerializedName("limit")
    private Integer limit = 0;
    @SerializedName("result")
    private List<CrystalAwardMessage> results;

    public final Integer getCurrentLv() {
        return this.currentLv;
    }

    public final User getHostUser() {
        return this.hostUser;
    }

    public final Integer getLimit() {
        return this.limit;
    }

    public final List<CrystalAwardMessage> getResults() {
        return this.results;
    }

    public final void setCurrentLv(Integer currentLv) {
        this.currentLv = currentLv;
    }

    public final void setHostUser(User hostUser) {
        this.hostUser = hostUser;
    }

    public final void setLimit(Integer limit) {
        this.limit = limit;
    }

    public final void setResults(List<CrystalAwardMessage> results) {
        this.results = results;
    }
}
