/*
 * Gson model for a burst-crystal state: current level, progress toward a total, an end timestamp,
 * count-down and display flags, the Awards tree, ContributorRank lists and the first contributor's
 * User. The boxed numeric fields start at 0 through their initialisers, so a key missing from the
 * JSON leaves 0 in place. The object fields stay null in that case.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

@Keep
public final class BurstCrystalInfo {
    @SerializedName("awards")
    private Awards awards;
    @SerializedName("contributor_rank")
    private ContributorRank contributorRank;
    /**
     * Integer rather than int: it defaults to 0 but can still be set to null through setCurrentLv,
     * so a caller that unboxes it must allow for that.
     */
    @SerializedName("current_lv")
    private Integer currentLv = 0;
    @SerializedName("end_ts")
    private Long endTs = 0L;
    @SerializedName("first_contributor")
    private User firstContributor;
    /**
     * Progress and total are kept as separate raw counts with no ratio computed here, so a total
     * of 0 is left to whoever divides by it.
     */
    @SerializedName("progress")
    private Integer progress = 0;
    @SerializedName("start_desc")
    private String startDesc;
    @SerializedName("total")
    private Integer total = 0;
    /**
     * Both flags are Integer values, not Boolean, so isCountDown() and isDisplay() return the raw
     * number and callers do the comparison themselves; their setters drop the is prefix, as
     * setCountDown and setDisplay.
     */
    @SerializedName("is_count_down")
    private Integer isCountDown = 0;
    @SerializedName("is_display")
    private Integer isDisplay = 0;

    public final Awards getAwards() {
        return awards;
    }

    public final ContributorRank getContributorRank() {
        return contributorRank;
    }

    public final Integer getCurrentLv() {
        return currentLv;
    }

    public final Long getEndTs() {
        return endTs;
    }

    public final User getFirstContributor() {
        return firstContributor;
    }

    public final Integer getProgress() {
        return progress;
    }

    public final String getStartDesc() {
        return startDesc;
    }

    public final Integer getTotal() {
        return total;
    }

    public final Integer isCountDown() {
        return isCountDown;
    }

    public final Integer isDisplay() {
        return isDisplay;
    }

    public final void setAwards(Awards awards) {
        this.awards = awards;
    }

    public final void setContributorRank(ContributorRank contributorRank) {
        this.contributorRank = contributorRank;
    }

    public final void setCountDown(Integer isCountDown) {
        this.isCountDown = isCountDown;
    }

    public final void setCurrentLv(Integer currentLv) {
        this.currentLv = currentLv;
    }

    public final void setDisplay(Integer isDisplay) {
        this.isDisplay = isDisplay;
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

    public final void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }

    public final void setTotal(Integer total) {
        this.total = total;
    }
}
