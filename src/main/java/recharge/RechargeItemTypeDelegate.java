/*
 * Chooses the view type for each recharge list item: 0 for a product, 1 for info, 3 for an error,
 * and 2 for anything else.
 */
package recharge;

import club.dratenia.mgvoice.core.billing.RechargeProduct;
import club.dratenia.mgvoice.core.model.RechargeError;
import club.dratenia.mgvoice.core.model.RechargeInfo;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class RechargeItemTypeDelegate extends MultiTypeDelegate<Object> {

    @Override
    public final int getItemType(Object item) {
        if (item != null) {
            if (item instanceof RechargeProduct) {
                return 0;
            }
            if (item instanceof RechargeInfo) {
                return 1;
            }
            if (item instanceof RechargeError) {
                return 3;
            }
        }
        // Null items and every other type fall through to 2.
        return 2;
    }

}
