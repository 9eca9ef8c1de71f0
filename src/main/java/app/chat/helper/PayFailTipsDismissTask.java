/*
 * Runnable that dismisses the pay-fail tips dialog, but only if it is still added.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.PayFailTipsDialog;

public final class PayFailTipsDismissTask implements Runnable {
    public final PayFailTipsDialog dialog;

    public PayFailTipsDismissTask(PayFailTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Skips dismissal when the dialog is no longer added by the time the task runs.
        if (this.dialog.isAdded()) {
            this.dialog.dismiss();
        }
    }
}
