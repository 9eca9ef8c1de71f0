/*
 * A Kotlin factory that binds a gift category observer to the panel.
 */
package app.gift.panel3;

import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

import kotlin.jvm.functions.Function0;

public final class GiftPanelInitAction implements Function0 {
    public final IMGiftPanelV2 panel;

    public GiftPanelInitAction(IMGiftPanelV2 iMGiftPanelV2) {
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final Object invoke() {
        // Each invocation creates a new `GiftCategoryObserver` and shares no instance between
        // calls.
        return new GiftCategoryObserver(this.panel);
    }
}
