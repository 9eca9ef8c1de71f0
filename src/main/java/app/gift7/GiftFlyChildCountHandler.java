/*
 * Function1 that ignores its argument, reads GiftFlyViewV2.defaultValue and the view's child count
 * without keeping either, and returns Unit. GiftFlyCountAccept wraps it as an RxJava Consumer.
 */
package app.gift7;

import club.dratenia.mgvoice.m_room.gift.widget.fly.GiftFlyViewV2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Reads the gift fly view child count and returns unit.
 */
public final class GiftFlyChildCountHandler implements Function1 {
    public final GiftFlyViewV2 view;

    public GiftFlyChildCountHandler(GiftFlyViewV2 view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int unused = GiftFlyViewV2.defaultValue;
        this.view.getChildCount();
        return Unit.INSTANCE;
    }
}
