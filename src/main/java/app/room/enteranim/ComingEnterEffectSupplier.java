package app.room.enteranim;

import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingEnterEffectAnimLayout;

import gift.effect.GiftEffectFactory;

import kotlin.jvm.functions.Function0;

public final class ComingEnterEffectSupplier implements Function0 {
    @Override
    public final Object invoke() {
        int i = ComingEnterEffectAnimLayout.DEFAULT_TYPE;
        // Every call builds a new GiftEffectFactory; nothing is cached between calls.
        return new GiftEffectFactory();
    }
}
