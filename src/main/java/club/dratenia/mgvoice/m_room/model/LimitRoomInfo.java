/*
 * Gson model for a room restriction: the room id, a punish code, a reason number and text, and a
 * limit deadline, all boxed, so absent keys read as null.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class LimitRoomInfo {
    /**
     * The field named userId reads the room_id key, and punishStatus reads punish_code; the
     * getters match LimitUserInfo's, but the JSON keys behind them differ.
     */
    @SerializedName("room_id")
    private String userId;
    @SerializedName("punish_code")
    private Integer punishStatus;
    @SerializedName("desc")
    private String reasonDesc;
    @SerializedName("reason")
    private Integer reason;
    /**
     * Integer deadline with no conversion in this class, so its unit is whatever the server sends,
     * and a missing key leaves null, which throws if unboxed.
     */
    @SerializedName("limit_deadline")
    private Integer limitDeadLine;

    public final Integer getLimitDeadLine() {
        return limitDeadLine;
    }

    public final Integer getPunishStatus() {
        return punishStatus;
    }

    public final Integer getReason() {
        return reason;
    }

    public final String getReasonDesc() {
        return reasonDesc;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setLimitDeadLine(Integer limitDeadLine) {
        this.limitDeadLine = limitDeadLine;
    }

    public final void setPunishStatus(Integer punishStatus) {
        this.punishStatus = punishStatus;
    }

    public final void setReason(Integer reason) {
        this.reason = reason;
    }

    public final void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
