/*
 * RxJava Consumer adapter that passes each accepted value unchanged to the wrapped
 * GiftFlyChildCountHandler, so a Kotlin Function1 can serve as a subscriber callback.
 */
package app.gift7;

import club.dratenia.mgvoice.m_room.gift.widget.fly.GiftFlyViewV2;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted value to the child count handler.
 */
public final class GiftFlyCountAccept implements Consumer {
    public final GiftFlyChildCountHandler handler;

    public GiftFlyCountAccept(GiftFlyChildCountHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        int unused = GiftFlyViewV2.defaultValue;
        this.handler.invoke(value);
    }
}
