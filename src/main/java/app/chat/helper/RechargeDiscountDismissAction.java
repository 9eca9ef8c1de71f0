/*
 * Kotlin no-argument callback that dismisses the recharge discount dialog and returns Unit.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RechargeDiscountDismissAction implements Function0<Unit> {
    public final NewRechargeDiscountDialog dialog;

    public RechargeDiscountDismissAction(NewRechargeDiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        // Unlike FragmentInvokeAction type 0, this does not run the dialog's empty callback first.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
