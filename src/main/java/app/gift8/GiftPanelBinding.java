package app.gift8;

import club.dratenia.mgvoice.m_room.gift.widget.panel.QuadeLio;

/**
 * Keeps a final strong reference to the panel and nothing else.
 */
public final class GiftPanelBinding {
    public final QuadeLio panel;

    public GiftPanelBinding(QuadeLio panel) {
        this.panel = panel;
    }
}
