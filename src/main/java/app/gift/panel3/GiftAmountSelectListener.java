package app.gift.panel3;

import club.dratenia.mgvoice.gift.panel.amount.QuadeLioSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMQuadeLioV2;

/**
 * Passes the amount picked in the popup to the send-amount selector. The value is not checked
 * here, and the call is ignored when the selector is null.
 */
public final class GiftAmountSelectListener implements GiftAmountPopWindowManager.OnAmountSelectedListener {
    public final IMQuadeLioV2 panel;

    public GiftAmountSelectListener(IMQuadeLioV2 iMGiftPanelV2) {
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final void onAmountSelected(int i) {
        QuadeLioSendAmountSelectView giftPanelSendAmountSelectView = this.panel.sendAmountSelectView;
        if (giftPanelSendAmountSelectView != null) {
            giftPanelSendAmountSelectView.setSendAmount(i);
        }
    }
}
