package gift.receiver;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import gift.panel.QuadeLioGiftItem;
import gift.panel.QuadeLioItem;
import gift.panel.QuadeLioReceiverItem;

public final class ReceiverItemTypeDelegate extends MultiTypeDelegate<QuadeLioItem> {

    /**
     * Returns 1 for a receiver item, 2 for a gift item and 0 for null or any other QuadeLioItem.
     * A non-QuadeLioItem throws ClassCastException.
     */
    @Override
    public final int getItemType(QuadeLioItem data) {
        if (data == null) {
            return 0;
        }

        if (data instanceof QuadeLioReceiverItem) {
            return 1;
        }
        if (data instanceof QuadeLioGiftItem) {
            return 2;
        }
        return 0;
    }
    
}
