/*
 * Holds a plain final reference to a gift panel and has no behavior.
 */
package app.gift8;

import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

public final class GiftPanelWeakHolder {
    public final GiftPanel panel;

    public GiftPanelWeakHolder(GiftPanel panel) {
        this.panel = panel;
    }
}
