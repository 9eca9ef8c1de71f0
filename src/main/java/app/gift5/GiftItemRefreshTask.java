/*
 * A deferred adapter refresh. It holds an adapter and a position, and on invoke it notifies the
 * adapter that the item at that position changed, then returns Unit.
 */
package app.gift5;

import club.dratenia.mgvoice.m_message.gift.panel_v2.box.adapter.IMGiftBoxMultiAdapter;

/** Refreshes one item of the gift box adapter. */
public final class GiftItemRefreshTask implements kotlin.jvm.functions.Function0 {
    public final IMGiftBoxMultiAdapter adapter;
    public final int escapeTarget;

    public GiftItemRefreshTask(IMGiftBoxMultiAdapter target, int escape) {
        adapter = target;
        escapeTarget = escape;
    }

    @Override
    public final Object invoke() {
        // Only this one position is rebound. The index is fixed at construction, so it must still
        // point at the intended item when this runs.
        adapter.notifyItemChanged(escapeTarget);
        return kotlin.Unit.INSTANCE;
    }
}
