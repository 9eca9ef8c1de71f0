/*
 * Sizes grid cells on the received-gifts screen from the data count of the activity's gift
 * adapter.
 */
package club.dratenia.mgvoice.m_userhome.user;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GiftReceivedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GiftReceivedActivity activity;

    public GiftReceivedSpanSizeLookup(GiftReceivedActivity giftReceivedActivity) {
        this.activity = giftReceivedActivity;
    }

    @Override
    public final int getSpanSize(int i) {
        // With no gifts each position takes 4 spans, otherwise one, and the count is read on every
        // call so it follows adapter updates.
        return this.activity.getRecvGiftAdapter().getData().size() > 0 ? 1 : 4;
    }
}
