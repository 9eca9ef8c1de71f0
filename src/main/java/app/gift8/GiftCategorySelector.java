/*
 * Immutable pair of a gift panel and a gift category item that only stores the two references and
 * has no behavior of its own.
 */
package app.gift8;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

public final class GiftCategorySelector {
    public final GiftPanel panel;

    public final GiftCategoryItem categoryItem;

    public GiftCategorySelector(GiftPanel panel, GiftCategoryItem categoryItem) {
        this.panel = panel;
        this.categoryItem = categoryItem;
    }
}
