/*
 * Creates a fresh GiftEffectFactory on every invocation, so no two calls share an instance.
 */
package app.room.enteranim;


import gift.effect.GiftEffectFactory;

import kotlin.jvm.functions.Function0;

public final class ComingEnterEffectSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new GiftEffectFactory();
    }
}
