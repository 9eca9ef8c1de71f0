/*
 * Kotlin () -> Unit callback that re-sends the gift for the gift panel's currently selected
 * category.
 */
package app.room;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftPanelRefreshLambda implements Function0<Unit> {
    public final RoomActivity $this_apply;

    public GiftPanelRefreshLambda(RoomActivity roomActivity) {
        this.$this_apply = roomActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        GiftPanel giftPanel = this.$this_apply.giftPanel;
        // Nothing is sent when the room has no gift panel yet or no category is selected; Unit is
        // returned either way.
        if (giftPanel != null) {
            GiftCategoryItem selectedCategory = giftPanel.selectedCategory;
            if (selectedCategory != null) {
                giftPanel.sendSelectedGift(selectedCategory);
            }
        }
        return Unit.INSTANCE;
    }
}
