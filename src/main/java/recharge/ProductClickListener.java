/*
 * Reports a product tap to the adapter's selection callback.
 */
package recharge;

import android.view.View;

import club.dratenia.mgvoice.core.billing.RechargeProduct;
import club.dratenia.mgvoice.m_userhome.recharge.GoldAdapter;

public final class ProductClickListener implements View.OnClickListener {

    public final GoldAdapter adapter;
    public final RechargeProduct product;

    public ProductClickListener(GoldAdapter adapter, RechargeProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read at click time and may be null, in which case the tap is ignored.
        ProductSelectListener callback = this.adapter.getCallback();
        if (callback != null) {
            callback.onSelect(this.product);
        }
    }

}
