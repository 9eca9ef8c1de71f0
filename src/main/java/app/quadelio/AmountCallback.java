/*
 * Forwards an amount picked in the gift amount pop-up to the send-amount selector of an
 * OvoGiftPanel, which it reaches through panel.binding, then giftPanel, then
 * giftPanelSendAmountSelect.
 */
package app.quadelio;

import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager;
import club.dratenia.mgvoice.ovo.databinding.OvoGiftPanelContentIncludeMessageBinding;
import club.dratenia.mgvoice.ovo.databinding.OvoGiftPanelMessageV2Binding;
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel;

public final class AmountCallback implements GiftAmountPopWindowManager.OnAmountSelectedListener {
    public final OvoGiftPanel panel;

    public AmountCallback(OvoGiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAmountSelected(int newAmount) {

        OvoGiftPanelMessageV2Binding binding = panel.binding;
        // Any null link in the binding chain ends the call with no effect, so a selection that
        // arrives while the panel has no binding or no selector is dropped.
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
        giftPanelSendAmountSelect.setSendAmount(newAmount);
    }
}
