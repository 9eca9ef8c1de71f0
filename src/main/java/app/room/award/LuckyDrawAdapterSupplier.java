/*
 * Supplier that returns a new LuckyDrawMainAdapter on every invoke, so each caller gets its own
 * instance.
 */
package app.room.award;

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.adapter.LuckyDrawMainAdapter;

import kotlin.jvm.functions.Function0;

public final class LuckyDrawAdapterSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LuckyDrawMainAdapter();
    }
}
