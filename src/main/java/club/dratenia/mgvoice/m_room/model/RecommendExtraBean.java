/*
 * Gson model with two BaseRoomBean lists, read from recommend_rooms and user_room into
 * recommendRoomList and userRoomsList.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

import java.util.List;

@Keep
public final class RecommendExtraBean {
    @SerializedName("recommend_rooms")
    private List<BaseRoomBean> recommendRoomList;
    /**
     * The singular key user_room feeds the plural field; both lists come back null, not empty,
     * when their key is missing, so iterating needs a null check first.
     */
    @SerializedName("user_room")
    private List<BaseRoomBean> userRoomsList;

    public final List<BaseRoomBean> getRecommendRoomList() {
        return recommendRoomList;
    }

    public final List<BaseRoomBean> getUserRoomsList() {
        return userRoomsList;
    }

    public final void setRecommendRoomList(List<BaseRoomBean> recommendRoomList) {
        this.recommendRoomList = recommendRoomList;
    }

    public final void setUserRoomsList(List<BaseRoomBean> userRoomsList) {
        this.userRoomsList = userRoomsList;
    }
}
