package app.gift.panel3;

import club.dratenia.mgvoice.m_message.gift.panel_v2.IMQuadeLioV2;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that builds a new GiftCategoryObserver bound to this panel on every invoke.
 */
public final class QuadeLioInitAction implements Function0 {
    public final IMQuadeLioV2 panel;

    public QuadeLioInitAction(IMQuadeLioV2 iMQuadeLioV2) {
        this.panel = iMQuadeLioV2;
    }

    @Override
    public final Object invoke() {
        return new GiftCategoryObserver(this.panel);
    }
}
