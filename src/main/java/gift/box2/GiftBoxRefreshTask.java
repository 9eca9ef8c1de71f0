/*
 * Refreshes each listed position of the gift box adapter with the checked payload, one item at a
 * time.
 */
package gift.box2;

import club.dratenia.mgvoice.m_message.gift.panel_v2.box.adapter.IMGiftBoxMultiAdapter;

import java.util.Iterator;
import java.util.Set;

public final class GiftBoxRefreshTask implements Runnable {
    public final Set positions;
    public final IMGiftBoxMultiAdapter adapter;

    public GiftBoxRefreshTask(Set positions, IMGiftBoxMultiAdapter adapter) {
        this.positions = positions;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        Iterator it = positions.iterator();
        while (it.hasNext()) {
            int position = ((Number) it.next()).intValue();
            // Positions outside the current data, such as ones left over after the list shrank,
            // are skipped.
            if (position >= 0 && position < adapter.getData().size()) {
                adapter.refreshItemAt(position, "PAYLOADS_CHECKED");
            }
        }
    }
}
