/*
 * An HTTP error built with code -18 that, when given an activity, opens a BeansConfirmDialog.
 * Without an activity it only logs its message.
 */
package club.dratenia.mgvoice.core.net.exception;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.billing.BeansConfirmDialog;

import logging.Logger;

public final class BeanNotEnoughException extends CustomHttpException {
    public BeanNotEnoughException(String msg) {
        super(msg, Integer.valueOf(-18),
                null, null, null, 28);
    }

    @Override
    public final void logError(FragmentActivity fragmentManager, String from) {
        if (fragmentManager != null) {
            BeansConfirmDialog beansConfirmDialog = new BeansConfirmDialog();
            Bundle bundle = new Bundle();
            if (from == null) {
                from = "giftPayGuide";
            }
            bundle.putString("from", from);
            beansConfirmDialog.setArguments(bundle);
            beansConfirmDialog.show(fragmentManager);
            return;
        }
        Logger.log(getMessage(), new Object[0]);
    }
}
