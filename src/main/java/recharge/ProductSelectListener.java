/*
 * Callback that receives the product a user picked.
 */
package recharge;

import club.dratenia.mgvoice.core.billing.RechargeProduct;

public interface ProductSelectListener {

    void onSelect(RechargeProduct product);

}
