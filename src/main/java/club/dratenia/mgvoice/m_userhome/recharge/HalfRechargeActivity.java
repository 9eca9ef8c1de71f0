/*
 * Routed activity whose job is to show a GoldRechargeDialogFragment with the payment origin,
 * discount id and balance type. It wires that dialog's dismiss and cancel callbacks, and a
 * payment-success observer, back to itself. The @Autowired fields are filled from launch extras
 * under the keys named in their annotations. initViews2 reads the fields as they stand, so their
 * defaults apply to any extra the injector did not set. Opening the activity also records an entry
 * stat carrying the payment origin.
 */
package club.dratenia.mgvoice.m_userhome.recharge;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.BaseActivity;

import eventbus.EventBus;

import java.util.HashMap;

import recharge.HalfRechargeDismissListener;
import recharge.HalfRechargeFinishObserver;
import recharge.RechargeCancelListener;

@Route(path = "/me/half_recharge", extras = 1)
public final class HalfRechargeActivity extends BaseActivity {
    private static final int NONE = 0;
    public boolean payPending;

    @Autowired(name = "from") public String from = "unknown";
    @Autowired(name = "discount_id") public Integer discount = NONE;
    /**
     * The injector uses this value as its getInt fallback, so 2 survives when the extras carry no
     * type.
     */
    @Autowired(name = "type") public int type = 2;

    @Override public int getLayoutId2() {
        return R.layout.activity_half_recharge;
    }

    @Override public void initViews2() {
        //Show Gold Pay Dialog;
        GoldRechargeDialogFragment fragment = new GoldRechargeDialogFragment();
        // The fragment's argument keys differ from the route keys: discount_id becomes discountId
        // and type becomes balanceType.
        Bundle bundle = BundleKt.bundleOf(new kotlin.Pair<>("from", from));
        // A null discount is sent as 0, the same value as NONE.
        bundle.putInt("discountId", discount != null ? discount.intValue() : 0);

        bundle.putInt("balanceType",type);
        fragment.setArguments(bundle);
        fragment.setOnDismissListener(new HalfRechargeDismissListener(this));
        fragment.setCancelListener(new RechargeCancelListener(this));
        fragment.show(this);
        // Observes the tag_pay_success channel with this activity as owner and hands each event to
        // HalfRechargeFinishObserver.
        EventBus.INSTANCE.observe(this, "tag_pay_success",
                new HalfRechargeFinishObserver(this));

        /**埋点入口*/
        HashMap<String, Object> arg = new HashMap<>();
        // Entry stat: records the payment origin, or unknown when from is null, together with a
        // fixed page name under torririx_enterPayPage.
        arg.put("torririx_payOrigin_var", this.from == null ? "unknown" : this.from);
        arg.put("torririx_pageName_var", "rechargePage");
        SalamStatManager.getInstance().statEvent("torririx_enterPayPage", arg);
    }

    @Override public boolean isMainActivity() {
        return true;
    }

}
