/*
 * Holds an adapter and a fixed position, and on each invoke asks the adapter to rebind just that
 * item before returning Unit.
 */
package app.gift5;

import club.dratenia.mgvoice.m_message.gift.panel_v2.box.adapter.IMGiftBoxMultiAdapter;

/** Refreshes one item of the gift box adapter. */
public final class GiftItemRefresher implements kotlin.jvm.functions.Function0 {
    public final IMGiftBoxMultiAdapter adapter;
    public final int escapeTarget;

    public GiftItemRefresher(IMGiftBoxMultiAdapter target, int escape) {
        adapter = target;
        escapeTarget = escape;
    }

    @Override
    public final Object invoke() {
        // The position is captured when the task is created and is not rechecked against the
        // adapter's current size.
        adapter.notifyItemChanged(escapeTarget);
        return kotlin.Unit.INSTANCE;
    }
}
