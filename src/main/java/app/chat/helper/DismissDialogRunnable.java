/*
 * Runnable that dismisses a NewRechargeDiscountDialog when it runs.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog;

//关闭弹窗
public final class DismissDialogRunnable implements Runnable {
    public final NewRechargeDiscountDialog dialog;

    public DismissDialogRunnable(NewRechargeDiscountDialog newRechargeDiscountDialog) {
        this.dialog = newRechargeDiscountDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewRechargeDiscountDialog newRechargeDiscountDialog = this.dialog;
        // The isAdded check covers a run that arrives after the dialog has left its host; in that
        // case nothing happens.
        if (newRechargeDiscountDialog.isAdded()) {
            newRechargeDiscountDialog.dismiss();
        }
    }
}
