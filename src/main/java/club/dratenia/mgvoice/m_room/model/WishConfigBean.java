/*
 * Holds two nullable lists side by side: gift resources and WishRewardBean pay-back options. Both
 * can be given through the constructor or replaced through the setters, and neither is checked for
 * null.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class WishConfigBean {

    private List<GiftResBean> gifts;
    private List<WishRewardBean> pay_back;

    public WishConfigBean(List<GiftResBean> gifts, List<WishRewardBean> payBack) {
        this.gifts = gifts;
        this.pay_back = payBack;
    }

    // Default-argument constructor: the mask bits select which arguments fall back to null
    public WishConfigBean(List<GiftResBean> gifts, List<WishRewardBean> payBack, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : gifts, (mask & 2) != 0 ? null : payBack);
    }

    public WishConfigBean() {
        // Mask 3 sets both bit 1 and bit 2, so the no-argument form leaves gifts and pay_back
        // null. The null values passed alongside the mask are ignored.
        this(null, null, 3, null);
    }

    public final List<GiftResBean> getGifts() {
        return this.gifts;
    }

    public final List<WishRewardBean> getPay_back() {
        return this.pay_back;
    }

    public final void setGifts(List<GiftResBean> gifts) {
        this.gifts = gifts;
    }

    public final void setPay_back(List<WishRewardBean> payBack) {
        this.pay_back = payBack;
    }
}
