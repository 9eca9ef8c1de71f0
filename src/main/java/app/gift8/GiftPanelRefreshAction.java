/*
 * No-argument Kotlin function that hides the panel's discount image with gone, so the image takes
 * no layout space, and returns Unit.
 */
package app.gift8;

import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.chat.view.UiUtilsKt;

public final class GiftPanelRefreshAction implements Function0 {
    public final GiftPanel panel;

    public GiftPanelRefreshAction(GiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        UiUtilsKt.setGone(panel.discountImageView);
        return Unit.INSTANCE;
    }
}
