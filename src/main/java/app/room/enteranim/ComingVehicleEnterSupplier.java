/*
 * Returns a new GiftEffectFactory each time it is invoked; nothing is cached between calls.
 */
package app.room.enteranim;


import gift.effect.GiftEffectFactory;

import kotlin.jvm.functions.Function0;

public final class ComingVehicleEnterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new GiftEffectFactory();
    }
}
