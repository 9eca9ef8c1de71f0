/*
 * Supplier of the recharge source, taken from the "from" string in the discount dialog's
 * arguments.
 */
package app.chat.helper;

import android.os.BaseBundle;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;

import kotlin.jvm.functions.Function0;

public final class RechargeSourceGetter implements Function0<String> {
    public final NewRechargeDiscountDialog dialog;

    public RechargeSourceGetter(NewRechargeDiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final String invoke() {
        BaseBundle arguments = this.dialog.getArguments();
        String from = arguments != null ? arguments.getString("from") : null;
        // Missing arguments and a missing "from" key both yield the literal "unkown", spelled
        // exactly that way, so any code that compares against it must match this spelling.
        if (from == null) {
            from = "unkown";
        }

        return from;
    }
}
