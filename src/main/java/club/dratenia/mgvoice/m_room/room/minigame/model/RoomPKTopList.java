/*
 * Holds a list of LevelUserBean entries, read by Gson from the "objects" key. It is set once
 * through the constructor and has no setter.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.model.LevelUserBean;

import java.util.List;

@Keep
public final class RoomPKTopList {
    @SerializedName("objects")
    private final List<LevelUserBean> topUsers;

    public RoomPKTopList(List<LevelUserBean> list) {
        this.topUsers = list;
    }

    public final List<LevelUserBean> getTopUsers() {
        return this.topUsers;
    }
}
