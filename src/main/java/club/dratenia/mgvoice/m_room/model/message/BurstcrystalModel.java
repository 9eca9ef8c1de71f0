/*
 * Holds the state of a crystal progress display: current level, progress toward total, countdown
 * and end timestamp, display and shake flags, the first contributor and per-level countdown
 * assets. Gson fills it from the snake_case keys. toBurstcrystalPgUpdateMsg wraps an instance into
 * a room message that carries the same seq. The numeric fields start at 0, so a missing key leaves
 * 0, while an explicit JSON null stores null.
 */
package club.dratenia.mgvoice.m_room.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public final class BurstcrystalModel {
    /**
     * The flags are boxed Integers rather than booleans, so callers compare values, and unboxing
     * one that was set to null throws NullPointerException.
     */
    @SerializedName("is_count_down")
    private Integer isCountDown = 0;
    @SerializedName("current_lv")
    private Integer currentLv = 0;
    @SerializedName("duration")
    private Integer duration = 0;
    /**
     * The end timestamp is a boxed Long starting at 0L, so code that reads it as a long must
     * handle a JSON null.
     */
    @SerializedName("end_ts")
    private Long endTs = 0L;
    @SerializedName("first_contributor")
    private User firstContributor;
    @SerializedName("is_display")
    private Integer isDisplay = 0;
    @SerializedName("is_shake")
    private Integer isShake = 0;
    @SerializedName("progress")
    private Integer progress = 0;
    /**
     * Maps to a CountDownSource, whose three URLs are keyed by level number as "1", "2" and "3".
     */
    @SerializedName("count_down_source")
    private CountDownSource countDownSource;
    @SerializedName("seq")
    private String seq;
    @SerializedName("total")
    private Integer total = 0;

    public final CountDownSource getCountDownSource() {
        return this.countDownSource;
    }

    public final Integer getCurrentLv() {
        return this.currentLv;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final Long getEndTs() {
        return this.endTs;
    }

    public final User getFirstContributor() {
        return this.firstContributor;
    }

    public final Integer getProgress() {
        return this.progress;
    }

    public final String getSeq() {
        return this.seq;
    }

    public final Integer getTotal() {
        return this.total;
    }

    public final Integer isCountDown() {
        return this.isCountDown;
    }

    public final Integer isDisplay() {
        return this.isDisplay;
    }

    public final Integer isShake() {
        return this.isShake;
    }

    public final void setCountDown(Integer isCountDown) {
        this.isCountDown = isCountDown;
    }

    public final void setCountDownSource(CountDownSource countDownSource) {
        this.countDownSource = countDownSource;
    }

    public final void setCurrentLv(Integer currentLv) {
        this.currentLv = currentLv;
    }

    public final void setDisplay(Integer isDisplay) {
        this.isDisplay = isDisplay;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final void setEndTs(Long endTs) {
        this.endTs = endTs;
    }

    public final void setFirstContributor(User firstContributor) {
        this.firstContributor = firstContributor;
    }

    public final void setProgress(Integer progress) {
        this.progress = progress;
    }

    public final void setSeq(String seq) {
        this.seq = seq;
    }

    public final void setShake(Integer isShake) {
        this.isShake = isShake;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Wraps this model as the payload of a new BurstcrystalPgUpdateMsg and copies seq onto the
     * message. The model is shared, not copied, so later setter calls on it show through the
     * message.
     */
    public final BurstcrystalPgUpdateMsg toBurstcrystalPgUpdateMsg() {
        BurstcrystalPgUpdateMsg msg = new BurstcrystalPgUpdateMsg();
        msg.setContent(this);
        msg.seq = this.seq;
        return msg;
    }

    @Override
    public String toString() {
        // The summary lists every field except seq.
        return "BurstcrystalModel(isDisplay=" + isDisplay + ", isShake=" + isShake + ", isCountDown=" + isCountDown + ", endTs=" + endTs + ", firstContributor=" + firstContributor + ", currentLv=" + currentLv + ", total=" + total + ", progress=" + progress + ", duration=" + duration + ", countDownSource=" + countDownSource + ")";
    }
}
