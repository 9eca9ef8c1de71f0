/*
 * Runnable that, when run, asks the panel to request the medal gift description for the stored
 * gift resource. Both are captured at construction so the call can be posted to run later.
 */
package app.gift8;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

public final class GiftResShowTask implements Runnable {
    public final GiftPanel panel;

    public final GiftResBean giftResBean;

    public GiftResShowTask(GiftPanel panel, GiftResBean giftResBean) {
        this.panel = panel;
        this.giftResBean = giftResBean;
    }

    @Override
    public final void run() {
        panel.requestMedalGiftDesc(giftResBean);
    }
}
