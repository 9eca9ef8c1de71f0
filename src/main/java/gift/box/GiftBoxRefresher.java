/*
 * Runnable that refreshes a set of gift box rows with the PAYLOADS_CHECKED payload and skips any
 * position that is negative or at or past the adapter's current data size.
 */
package gift.box;

import club.dratenia.mgvoice.m_room.gift.widget.panel.box.adapter.GiftBoxMultiAdapter;

import java.util.Set;

public final class GiftBoxRefresher implements Runnable {
    public final Set positions;
    public final GiftBoxMultiAdapter adapter;

    public GiftBoxRefresher(Set positions, GiftBoxMultiAdapter gift_box_multi_adapter) {
        this.positions = positions;
        this.adapter = gift_box_multi_adapter;
    }

    @Override
    public final void run() {
        for (Object position : this.positions) {
            // Each element must be a Number; e.g. positions {0, 4, 9} with 5 data items refresh
            // rows 0 and 4 and skip 9.
            int intValue = ((Number) position).intValue();
            if (intValue >= 0) {
                GiftBoxMultiAdapter giftBoxAdapter = this.adapter;
                if (intValue < giftBoxAdapter.getData().size()) {
                    giftBoxAdapter.refreshItemAt(intValue, "PAYLOADS_CHECKED");
                }
            }
        }
    }
}
