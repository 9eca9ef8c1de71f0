/*
 * Gson data holder for one lucky-draw entry. It pairs the drawing user's id, nickname and icon,
 * read from "user_id", "user_nick" and "user_icon", with the record read from "treasure_info".
 * Every field has a setter and stays null when its key is absent from the JSON.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class LuckyDrawPane {
    /**
     * The field name differs from its JSON key; Gson reads and writes "treasure_info".
     */
    @SerializedName("treasure_info")
    private LuckyDrawRecordInfo luckyBox;
    @SerializedName("user_icon")
    private String userIcon;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_nick")
    private String userNick;

    public final LuckyDrawRecordInfo getLuckyBox() {
        return this.luckyBox;
    }

    public final String getUserIcon() {
        return this.userIcon;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserNick() {
        return this.userNick;
    }

    public final void setLuckyBox(LuckyDrawRecordInfo luckyDrawRecordInfo) {
        this.luckyBox = luckyDrawRecordInfo;
    }

    public final void setUserIcon(String str) {
        this.userIcon = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }

    public final void setUserNick(String str) {
        this.userNick = str;
    }
}
