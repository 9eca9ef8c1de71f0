/*
 * An HTTP error that, when an activity is available, shows its message in a single-action
 * ConfirmDialog. Otherwise it logs the message. Its constructor passes all six values straight to
 * CustomHttpException.
 */
package club.dratenia.mgvoice.core.net.exception;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.roomlock.BundleUtils;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

import logging.Logger;

import org.json.JSONObject;

public final class PartyCreateException extends CustomHttpException {

    @Override
    public final void logError(FragmentActivity fragmentManager, String from) {
        if (fragmentManager != null) {
            String message = this.getMessage();
            ConfirmDialog confirmDialog = new ConfirmDialog();
            Bundle bundle = BundleUtils.createBundle("title", "申请活动限制", "message", message);
            bundle.putBoolean("more_lines", true);
            confirmDialog.setArguments(bundle);
            confirmDialog.showCancel = false;
            confirmDialog.show(fragmentManager);
            return;
        }
        Logger.log(getMessage(), new Object[0]);
    }

    public PartyCreateException(String message, Integer code, Integer extraCode, String extra, JSONObject json,
            int flags) {
        super(message, code, extraCode, extra, json, flags);
    }
}
