/*
 * Runnable that moves the gift adapter's highlighted index to the row now at the centre of a
 * circular recycler view, then rebinds the affected rows. A centre position of -1 leaves the
 * adapter and its rows unchanged.
 */
package app.room.ui2;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindActivity;
import club.dratenia.mgvoice.m_userhome.cp.widgets.CircleRecyclerView;

public final class CpBindPositionUpdater implements Runnable {
    public final CircleRecyclerView recyclerView;
    public final CpBindActivity activity;

    public CpBindPositionUpdater(CircleRecyclerView circleRecyclerView, CpBindActivity cpBindActivity) {
        this.recyclerView = circleRecyclerView;
        this.activity = cpBindActivity;
    }

    @Override
    public final void run() {
        int centerPosition = this.recyclerView.getCenterPosition();
        if (centerPosition != -1) {
            GiftAdapter giftAdapter = this.activity.giftAdapter;
            if (giftAdapter != null) {
                // centerIndex is set before notifyItemChanged, so the rebind of that row sees the
                // new value. The previous center row is refreshed as well.
                int previousIndex = giftAdapter.centerIndex;
                giftAdapter.centerIndex = centerPosition;
                // Example: the centre moves from 2 to 5, so rows 2 and 5 rebind. If the previous
                // index was -1, or was already 5, only row 5 rebinds.
                if (previousIndex != centerPosition && previousIndex >= 0) {
                    giftAdapter.notifyItemChanged(previousIndex);
                }
            }
            if (giftAdapter != null) {
                giftAdapter.notifyItemChanged(centerPosition);
            }
        }
    }
}
