/*
 * Click listener for the pay-fail tips dialog. It hides the tips container right away when the
 * binding is present, then posts a PayFailTipsDismissTask through EventBus to dismiss the dialog.
 */
package app.chat.helper;

import android.view.View;
import android.widget.LinearLayout;

import club.dratenia.mgvoice.core.databinding.PayFailTipsLayoutBinding;
import club.dratenia.mgvoice.core.widget.PayFailTipsDialog;

import app.image.EventBus;
import app.chat.view.UiUtilsKt;

public final class PayFailTipsClickListener implements View.OnClickListener {
    public final PayFailTipsDialog dialog;

    public PayFailTipsClickListener(PayFailTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PayFailTipsDialog tipsDialog = this.dialog;
        PayFailTipsLayoutBinding binding = tipsDialog.getBinding();
        // A null binding or container skips only the hide step; the dismiss task is still posted.
        if (binding != null) {
            LinearLayout container = binding.payTipsContainer;
            if (container != null) {
                UiUtilsKt.setGone(container);
            }
        }

        EventBus.post(new PayFailTipsDismissTask(tipsDialog));
    }
}
