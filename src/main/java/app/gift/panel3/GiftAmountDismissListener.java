/*
 * Resets the send-amount view when the amount popup closes. It reads the panel's current
 * `sendAmountSelectView` each time, so it works even if that view is created or replaced after
 * this listener is built.
 */
package app.gift.panel3;

import android.widget.PopupWindow;

import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2;

public final class GiftAmountDismissListener implements PopupWindow.OnDismissListener {
    public final IMGiftPanelV2 panel;

    public GiftAmountDismissListener(IMGiftPanelV2 iMGiftPanelV2) {
        this.panel = iMGiftPanelV2;
    }

    @Override
    public final void onDismiss() {
        GiftPanelSendAmountSelectView giftPanelSendAmountSelectView = this.panel.sendAmountSelectView;
        // If the amount view is not present, dismissal has no effect. Otherwise
        // `updateSendIcon(false)` returns the send icon to its closed state.
        if (giftPanelSendAmountSelectView != null) {
            giftPanelSendAmountSelectView.updateSendIcon(false);
        }
    }
}
