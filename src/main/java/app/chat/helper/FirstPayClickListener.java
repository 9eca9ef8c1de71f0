/*
 * Handles taps on the first-recharge pay button. It records a click statistic with the product id,
 * marks the product as coming from the first-pay entry, and starts the purchase flow from the
 * activity that hosts the discount view, whose callback gets the outcome. With no product it only
 * shows an unknown-server-error toast.
 */
package app.chat.helper;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.billing.RechargeProduct;
import club.dratenia.mgvoice.core.model.stat.FirstRechargeBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountView;

import app.billing2.PurchaseFlowLauncher;
import app.common.fragment.FragmentUtils;

import toast.ToastUtil;

import java.util.HashMap;

public final class FirstPayClickListener implements View.OnClickListener {

    /**
     * Product to buy; it may be null, which onClick reports with a toast instead of buying.
     */
    public final FirstRechargeBean rechargeBean;

    public final NewRechargeDiscountView discountView;

    public FirstPayClickListener(FirstRechargeBean firstRechargeBean, NewRechargeDiscountView discountView) {
        this.rechargeBean = firstRechargeBean;
        this.discountView = discountView;
    }

    @Override
    public final void onClick(View v) {
        RechargeProduct rechargeBean = this.rechargeBean;
        if (rechargeBean != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("torririx_skuId_var", String.valueOf(rechargeBean.getId()));
            SalamStatManager.getInstance().statEvent("torririx_clickFirstPayBt", map);
            // This changes the shared bean itself, so the source tag stays set on this object for
            // any later use of it.
            rechargeBean.setFrom("firstPay");
            NewRechargeDiscountView discountView = this.discountView;
            // If the view is not inside a FragmentActivity, the lookup gives null and the tap ends
            // silently, with no toast, although the statistic was already sent and the source
            // already set.
            FragmentActivity manager = FragmentUtils.findActivity(discountView);
            if (manager != null) {
                PurchaseFlowLauncher.INSTANCE.purchaseByProductId(0, manager, null, rechargeBean, new RechargeDiscountCallback(discountView));
            }
        } else {
            ToastUtil.show(R.string.server_error_unknow);
        }
    }

}
