/*
 * Handles item clicks on the return-point order list, keeping at most one order checked. It
 * enables or disables the dialog's confirm button to match that choice.
 */
package app.store.dialogs;

import android.view.View;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.core.widget.DrawableButton;
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog;
import club.dratenia.mgvoice.store.my.RechargeReturnPointDialog.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

public final class RechargeItemClickListener implements OnItemClickListener {
    public final Adapter adapter;
    public final RechargeReturnPointDialog dialog;

    public RechargeItemClickListener(Adapter adapter, RechargeReturnPointDialog rechargeReturnPointDialog) {
        this.adapter = adapter;
        this.dialog = rechargeReturnPointDialog;
    }

    // Toggles the clicked order; the confirm button is enabled only while an order is selected.
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // -1 means no order is checked. With row 2 checked, clicking row 2 gives -1 and clicking
        // row 4 gives 4.
        this.adapter.setCheckedPosition(this.adapter.getCheckedPosition() == i ? -1 : i);
        // A full refresh redraws both the previously checked row and the newly checked one.
        this.adapter.notifyDataSetChanged();
        if (this.adapter.getCheckedPosition() != -1) {
            DrawableButton drawableButton= this.dialog.getConfirmButton();
            // When the dialog has no confirm button, only the checked position changes.
            if (drawableButton != null) {
                DrawableButton drawableButton2 = UiUtilsKt.enableView(drawableButton);
            }
        } else {
            DrawableButton drawableButton= this.dialog.getConfirmButton();
            if (drawableButton != null) {
                DrawableButton drawableButton2 = UiUtilsKt.disableView(drawableButton);
            }
        }
    }
}
