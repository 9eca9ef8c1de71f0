/*
 * Supplier that reads the "in_dialog" flag from the pay-fail dialog's arguments. Missing arguments
 * and a missing key both give false, since Bundle.getBoolean defaults to false.
 */
package app.chat.helper;

import android.os.Bundle;

import club.dratenia.mgvoice.core.widget.PayFailTipsDialog;

import kotlin.jvm.functions.Function0;

public final class PayFailTipsInDialogGetter implements Function0 {
    public final PayFailTipsDialog dialog;

    public PayFailTipsInDialogGetter(PayFailTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.dialog.getArguments();
        return arguments != null ? arguments.getBoolean("in_dialog") : false;
    }
}
