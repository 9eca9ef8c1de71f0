package app.gift8;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.m_room.gift.widget.panel.QuadeLio;

/**
 * Captures the panel and a category item together so they can be passed as a two-argument
 * function.
 */
public final class GiftCategorySelector {
    public final QuadeLio panel;

    public final GiftCategoryItem categoryItem;

    public GiftCategorySelector(QuadeLio panel, GiftCategoryItem categoryItem) {
        this.panel = panel;
        this.categoryItem = categoryItem;
    }
}
