/*
 * Wraps a list of GiftResBean gifts, with a getter and setter for the list and a check for whether
 * any gift is present.
 */
package club.dratenia.mgvoice.m_message.model;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import java.util.List;

public final class GuideGiftBean {
    private List<GiftResBean> gifts;

    public final List<GiftResBean> getGifts() {
        return gifts;
    }

    public final void setGifts(List<GiftResBean> gifts) {
        this.gifts = gifts;
    }

    /**
     * Returns true only when the list exists and has at least one element; a null list and an
     * empty list both give false.
     */
    public final boolean isNotEmpty() {
        List<GiftResBean> gifts = this.gifts;
        if (gifts != null) {
            int size = gifts != null ? gifts.size() : 0;
            return size > 0;
        } else {
            return false;
        }
    }
}
