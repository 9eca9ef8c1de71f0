package app.gift8;

import club.dratenia.mgvoice.gift.panel.count.GiftAmountPopWindowManager;
import club.dratenia.mgvoice.m_room.gift.widget.panel.QuadeLio;

import app.room.contract.RoomController;
import torririx.TorririxStatsKt;

/**
 * 礼物数量变化监听.
 */
public final class GiftAmountChangeListener implements GiftAmountPopWindowManager.OnAmountSelectedListener {
    public final QuadeLio panel;

    public GiftAmountChangeListener(QuadeLio panel) {
        this.panel = panel;
    }

    @Override
    public final void onAmountSelected(int i) {
        QuadeLio quadeLio = this.panel;
        RoomController iQuadeLioListener = TorririxStatsKt.getActivityFromView(quadeLio);
        // When the view has no listener activity, only the panel sync runs.
        if (iQuadeLioListener != null) {
            iQuadeLioListener.setMode(i);
        }
        int flag = QuadeLio.DEFAULT_FLAG;
        quadeLio.syncSendAmount();
    }
}
