package app.quadelio;

import club.dratenia.mgvoice.gift.panel.amount.QuadeLioSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager;
import club.dratenia.mgvoice.ovo.databinding.OvoQuadeLioContentIncludeMessageBinding;
import club.dratenia.mgvoice.ovo.databinding.OvoQuadeLioMessageV2Binding;
import club.dratenia.mgvoice.ovo.gift.panel.OvoQuadeLio;

public final class AmountCallback implements GiftAmountPopWindowManager.OnAmountSelectedListener {
    public final OvoQuadeLio panel;

    public AmountCallback(OvoQuadeLio panel) {
        this.panel = panel;
    }

    /**
     * Pushes the amount chosen in the popup into the send-amount view. If the binding, the
     * included panel binding or the view is null, the choice is dropped and not stored anywhere
     * else.
     */
    @Override
    public final void onAmountSelected(int newAmount) {

        OvoQuadeLioMessageV2Binding binding = panel.binding;
        if (binding == null) {
            return;
        }
        OvoQuadeLioContentIncludeMessageBinding giftPanelBinding = binding.quadeLio;
        if (giftPanelBinding == null) {
            return;
        }
        QuadeLioSendAmountSelectView quadeLioSendAmountSelect = giftPanelBinding.quadeLioSendAmountSelect;
        if (quadeLioSendAmountSelect == null) {
            return;
        }
        quadeLioSendAmountSelect.setSendAmount(newAmount);
    }
}
