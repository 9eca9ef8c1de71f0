/*
 * When a popup window closes, calls updateSendIcon(false) on the OvoGiftPanel's send-amount
 * selector, which it reaches through panel.binding and giftPanel.
 */
package app.quadelio;

import android.widget.PopupWindow;

import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.ovo.databinding.OvoGiftPanelContentIncludeMessageBinding;
import club.dratenia.mgvoice.ovo.databinding.OvoGiftPanelMessageV2Binding;
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel;

public final class PanelDismissListener implements PopupWindow.OnDismissListener {
    public final OvoGiftPanel panel;

    public PanelDismissListener(OvoGiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDismiss() {
        OvoGiftPanelMessageV2Binding binding = panel.binding;
        // Each null link stops the call quietly, so a dismissal with no binding or no selector
        // does nothing instead of throwing.
        if (binding == null) {
            return;
        }
        OvoGiftPanelContentIncludeMessageBinding giftPanelBinding = binding.giftPanel;
        if (giftPanelBinding == null) {
            return;
        }
        GiftPanelSendAmountSelectView giftPanelSendAmountSelect = giftPanelBinding.giftPanelSendAmountSelect;
        if (giftPanelSendAmountSelect == null) {
            return;
        }
        // The same false is passed on every dismissal, whatever the selector showed before.
        giftPanelSendAmountSelect.updateSendIcon(false);
    }
}
