package app.gift8;

import club.dratenia.mgvoice.m_room.gift.widget.panel.QuadeLio;

/**
 * Keeps a final strong reference to the panel and nothing else.
 */
public final class GiftPanelRefHolder {
    public final QuadeLio panel;

    public GiftPanelRefHolder(QuadeLio panel) {
        this.panel = panel;
    }
}
