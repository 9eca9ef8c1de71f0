/*
 * Maps gift panel items to view types: receiver items to 1, gift items to 2, and null or any other
 * item to 0. The receiver test runs first, so an item matching both types gets 1.
 */
package gift.receiver;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gift.panel.GiftPanelGiftItem;
import gift.panel.GiftPanelItem;
import gift.panel.GiftPanelReceiverItem;

public final class ReceiverItemTypeDelegate extends MultiTypeDelegate<GiftPanelItem> {

    @Override
    public final int getItemType(GiftPanelItem data) {
        if (data == null) {
            return 0;
        }

        if (data instanceof GiftPanelReceiverItem) {
            return 1;
        }
        if (data instanceof GiftPanelGiftItem) {
            return 2;
        }
        return 0;
    }
    
}
