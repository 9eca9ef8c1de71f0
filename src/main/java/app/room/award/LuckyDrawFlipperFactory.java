/*
 * Supplier that builds a LuckyDrawFlipperAdapter from the flipper item layout and the fragment's
 * panes, which are read when invoke runs rather than when the factory is created.
 */
package app.room.award;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawFlipperAdapter;

import kotlin.jvm.functions.Function0;

public final class LuckyDrawFlipperFactory implements Function0 {
    public final LuckyDrawDialogFragment fragment;

    public LuckyDrawFlipperFactory(LuckyDrawDialogFragment luckyDrawDialogFragment) {
        this.fragment = luckyDrawDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LuckyDrawFlipperAdapter(R.layout.room_layout_luckydraw_flipper, this.fragment.panes);
    }
}
