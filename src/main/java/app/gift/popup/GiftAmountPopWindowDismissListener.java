/*
 * Forwards a popup window's dismiss event to the gift-amount manager's dismiss listener.
 */
package app.gift.popup;

import android.widget.PopupWindow;

import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager;

public final class GiftAmountPopWindowDismissListener implements PopupWindow.OnDismissListener {

    public final GiftAmountPopWindowManager manager;

    public GiftAmountPopWindowDismissListener(GiftAmountPopWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onDismiss() {
        // The listener is looked up at dismiss time, so a listener set later still runs. If none
        // is set, nothing happens.
        PopupWindow.OnDismissListener onDismissListener = manager.getDismissListener();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
