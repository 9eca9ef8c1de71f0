/*
 * When the amount popup closes, this resets the icon on the panel's send-amount selector by
 * calling updateSendIcon(false), and skips the call if the selector view is absent.
 */
package app.gift8;

import android.widget.PopupWindow;

import club.dratenia.mgvoice.gift.panel.amount.GiftPanelSendAmountSelectView;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

/**
 * 送出数量弹窗消失时的回调.
 */
public final class GiftAmountDismissListener implements PopupWindow.OnDismissListener {
    public final GiftPanel panel;

    public GiftAmountDismissListener(GiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onDismiss() {
        GiftPanelSendAmountSelectView selectView = panel.sendAmountSelectView;
        if (selectView != null) {
            selectView.updateSendIcon(false);
        }
    }
}
