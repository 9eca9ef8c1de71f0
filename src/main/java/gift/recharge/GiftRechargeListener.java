/*
 * Event listener that reads each event's payload as a Number, so any other payload fails the cast,
 * and then has the recharge view fetch its balance again.
 */
package gift.recharge;

import club.dratenia.mgvoice.gift.panel.recharge.GiftPanelRechargeView;

import eventbus.EventListener;

public final class GiftRechargeListener extends EventListener {
    public final GiftPanelRechargeView view;

    public GiftRechargeListener(GiftPanelRechargeView view2) {
        super();
        this.view = view2;
    }

    @Override
    public final void onEvent(Object amount) {
        ((Number) amount).doubleValue();
        final GiftPanelRechargeView param = this.view;
        param.fetchBalance();
    }
}
