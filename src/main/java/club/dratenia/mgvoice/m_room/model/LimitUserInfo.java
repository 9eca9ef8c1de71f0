/*
 * Gson model for a user restriction with the same getters as LimitRoomInfo, bound to user_id,
 * punish_status, reason_desc, reason and limit_deadline.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class LimitUserInfo {
    /**
     * The fields mirror LimitRoomInfo's names, but the two classes share no common type, so code
     * that reads both handles each separately.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("punish_status")
    private Integer punishStatus;
    @SerializedName("reason_desc")
    private String reasonDesc;
    @SerializedName("reason")
    private Integer reason;
    /**
     * Boxed Integer: a missing limit_deadline reads as null, not 0, so unboxing it directly throws
     * a NullPointerException.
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
