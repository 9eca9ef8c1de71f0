/*
 * When the half-screen recharge dialog is cancelled, posts a pay result with code 3 on the
 * tag_pay_result channel.
 */
package recharge;

import android.content.DialogInterface;

import eventbus.EventBus;

import club.dratenia.mgvoice.m_userhome.recharge.HalfRechargeActivity;

import app.billing2.PayResult;

public final class RechargeCancelListener implements DialogInterface.OnCancelListener {

    public final HalfRechargeActivity activity;

    public RechargeCancelListener(HalfRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // No cancel result is posted while a payment is pending, so listeners do not see a cancel
        // that races with the real outcome.
        if (!this.activity.payPending) {
            EventBus.INSTANCE.post("tag_pay_result", new PayResult(3, null, null));
        }
    }

}
