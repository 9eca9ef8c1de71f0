/*
 * Holds the rewards returned when the new-user gift pack is claimed; the list is null until it is
 * set or read.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 新人礼包领取 rsp
 */
@Keep
public final class RspUserNewGiftPackReceive {
    private List<NewPersonRewardInfo> rewards;

    public final List<NewPersonRewardInfo> getRewards() {
        return this.rewards;
    }

    public final void setRewards(List<NewPersonRewardInfo> list) {
        this.rewards = list;
    }
}
