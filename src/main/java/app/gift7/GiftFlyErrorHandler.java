/*
 * Function1 that ignores its argument, reads GiftFlyViewV2.defaultValue and returns Unit, so any
 * value passed in is dropped.
 */
package app.gift7;

import club.dratenia.mgvoice.m_room.gift.widget.fly.GiftFlyViewV2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Ignores errors and returns unit.
 */
public final class GiftFlyErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        int unused = GiftFlyViewV2.defaultValue;
        return Unit.INSTANCE;
    }
}
