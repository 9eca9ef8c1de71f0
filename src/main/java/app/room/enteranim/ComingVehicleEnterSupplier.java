package app.room.enteranim;

import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout;

import gift.effect.GiftEffectFactory;

import kotlin.jvm.functions.Function0;

public final class ComingVehicleEnterSupplier implements Function0 {
    @Override
    public final Object invoke() {
        int i = ComingVehicleEnterLayout.DEFAULT_KIND;
        // Every call returns a new GiftEffectFactory; no instance is shared between calls.
        return new GiftEffectFactory();
    }
}
