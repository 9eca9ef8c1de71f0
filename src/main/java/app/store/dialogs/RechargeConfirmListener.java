/*
 * Handles the confirm button by launching usePropWithOrder for the chosen order in the
 * return-point dialog's lifecycle scope. The work is cancelled if that dialog's lifecycle is
 * destroyed.
 */
package app.store.dialogs;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.store.model.Order;
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog;

import kotlinx.coroutines.BuildersKt;

public final class RechargeConfirmListener extends ConfirmDialog.ButtonListener {
    public final RechargeReturnPointDialog dialog;
    public final Order order;

    public RechargeConfirmListener(RechargeReturnPointDialog rechargeReturnPointDialog, Order order) {
        super();
        this.dialog = rechargeReturnPointDialog;
        this.order = order;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        RechargeReturnPointDialog rechargeReturnPointDialog = this.dialog;
        // Starting with CoroutineStart.DEFAULT schedules the coroutine at once, rather than
        // waiting for a lifecycle state as launchWhenCreated does.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(rechargeReturnPointDialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UsePropWithOrderCoroutineKt.usePropWithOrder(rechargeReturnPointDialog, this.order, continuation));
        // Returns false right after launching, without waiting for the coroutine.
        return false;
    }
}
