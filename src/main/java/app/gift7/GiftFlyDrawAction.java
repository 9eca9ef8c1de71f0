package app.gift7;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.m_room.gift.widget.fly.FlayDrawViewV2;
import club.dratenia.mgvoice.m_room.gift.widget.fly.GiftFlyViewV2;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the gift fly draw pipeline for the current view.
 */
public final class GiftFlyDrawAction implements Function0 {
    public final FlayDrawViewV2 drawView;
    public final GiftFlyViewV2 giftView;
    public final GiftResBean giftRes;
    public final GiftFlyViewV2.GiftFlyItem listener;

    public GiftFlyDrawAction(FlayDrawViewV2 drawView, GiftFlyViewV2 giftView, GiftResBean giftRes, GiftFlyViewV2.GiftFlyItem listener, GiftMessage gift) {
        this.drawView = drawView;
        this.giftView = giftView;
        this.giftRes = giftRes;
        this.listener = listener;
    }

    /**
     * playGiftFly is deferred until invoke, so the captured views are used in their state at that
     * moment, not at construction.
     */
    @Override
    public final Object invoke() {
        GiftFlyViewV2.playGiftFly(this.drawView, this.giftView, this.giftRes, this.listener);
        return kotlin.Unit.INSTANCE;
    }
}
