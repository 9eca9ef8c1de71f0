/*
 * Handles a send amount picked in the amount popup. It passes the chosen value as the mode of the
 * room controller found from the panel's view, then has the panel resync its send amount.
 */
package app.gift8;

import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager;
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel;

import app.room.contract.RoomController;
import torririx.TorririxStatsKt;

/**
 * 礼物数量变化监听.
 */
public final class GiftAmountChangeListener implements GiftAmountPopWindowManager.OnAmountSelectedListener {
    public final GiftPanel panel;

    public GiftAmountChangeListener(GiftPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAmountSelected(int i) {
        GiftPanel giftPanel = this.panel;
        RoomController roomController = TorririxStatsKt.getActivityFromView(giftPanel);
        // With no controller the mode update is skipped, but the resync below still runs.
        if (roomController != null) {
            roomController.setMode(i);
        }
        giftPanel.syncSendAmount();
    }
}
