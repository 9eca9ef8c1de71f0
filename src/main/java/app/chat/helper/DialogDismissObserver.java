/*
 * Lifecycle observer that dismisses the recharge discount dialog each time the observed value is
 * false.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;

public final class DialogDismissObserver implements androidx.lifecycle.Observer {
    public final NewRechargeDiscountDialog dialog;

    public DialogDismissObserver(NewRechargeDiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object it) {
        // Unboxes directly, so a null or non-Boolean value throws; true leaves the dialog open.
        if (!(Boolean) it) {
            this.dialog.dismiss();
        }

    }

}
