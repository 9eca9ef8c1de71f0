/*
 * An HTTP error built with code -6 that, when given an activity, opens a RechargeConfirmDialog.
 * Without an activity it only logs its message.
 */
package club.dratenia.mgvoice.core.net.exception;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog;

import logging.Logger;

public final class CoinNotEnoughException extends CustomHttpException {
    public CoinNotEnoughException(String msg) {
        super(msg, Integer.valueOf(-6), null, null, null, 28);
    }

    @Override
    public final void logError(FragmentActivity fragmentManager, String from) {
        if (fragmentManager != null) {
            RechargeConfirmDialog rechargeConfirmDialog = new RechargeConfirmDialog();
            Bundle bundle = new Bundle();
            if (from == null) {
                from = "giftPayGuide";
            }
            bundle.putString("from", from);
            rechargeConfirmDialog.setArguments(bundle);
            rechargeConfirmDialog.show(fragmentManager);
            return;
        }
        Logger.log(getMessage(), new Object[0]);
    }
}
