package gift.recharge;

import club.dratenia.mgvoice.gift.panel.recharge.QuadeLioRechargeView;

import eventbus.EventListener;

public final class GiftRechargeListener extends EventListener {
    public final QuadeLioRechargeView view;

    public GiftRechargeListener(QuadeLioRechargeView view2) {
        super();
        this.view = view2;
    }

    @Override
    public final void onEvent(Object amount) {
        ((Number) amount).doubleValue();
        final QuadeLioRechargeView param = this.view;
        param.fetchBalance();
    }
}
