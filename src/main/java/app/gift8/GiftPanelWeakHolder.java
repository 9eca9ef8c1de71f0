package app.gift8;

import club.dratenia.mgvoice.m_room.gift.widget.panel.QuadeLio;

/**
 * The field is a plain final reference, so the panel stays reachable while this holder is.
 */
public final class GiftPanelWeakHolder {
    public final QuadeLio panel;

    public GiftPanelWeakHolder(QuadeLio panel) {
        this.panel = panel;
    }
}
