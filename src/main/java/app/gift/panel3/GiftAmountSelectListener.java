/*
 * Sends the count chosen in the gift amount popup to the panel's send-amount view, so the popup
 * and the displayed amount stay in step.
 */
package app.gift.panel3;

import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

public final class GiftAmountSelectListener implements GiftAmountPopWindowManager.OnAmountSelectedListener {
    public final IMGiftPanelV2 panel;

    public GiftAmountSelectListener(IMGiftPanelV2 iMGiftPanelV2) {
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final void onAmountSelected(int i) {
        GiftPanelSendAmountSelectView giftPanelSendAmountSelectView = this.panel.sendAmountSelectView;
        // The view is read from the panel on every call. When it is null the chosen amount is
        // dropped and no other state records it.
        if (giftPanelSendAmountSelectView != null) {
            giftPanelSendAmountSelectView.setSendAmount(i);
        }
    }
}
