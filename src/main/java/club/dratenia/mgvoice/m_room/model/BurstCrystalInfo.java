package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import at.b_2;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;

/**
 * The numeric fields start at 0, not null, but their setters accept null; unboxing a null value
 * then throws NullPointerException.
 */
@Keep
public final class BurstCrystalInfo {
    /**
     * awards, contributorRank, firstContributor and startDesc have no default and stay null until
     * set.
     */
    @b_2("awards")
    private Awards awards;
    @b_2("contributor_rank")
    private ContributorRank contributorRank;
    @b_2("current_lv")
    private Integer currentLv = 0;
    @b_2("end_ts")
    private Long endTs = 0L;
    @b_2("first_contributor")
    private User firstContributor;
    @b_2("progress")
    private Integer progress = 0;
    @b_2("start_desc")
    private String startDesc;
    @b_2("total")
    private Integer total = 0;
    /**
     * isCountDown and isDisplay are Integer flags, not booleans; isCountDown() and isDisplay()
     * return the stored Integer, 0 by default.
     */
    @b_2("is_count_down")
    private Integer isCountDown = 0;
    @b_2("is_display")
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
