package recharge;

import bus.EventBus;

import ex.a_2;

import kotlin.Unit;

public final class RedeemCoinAction implements a_2 {

    @Override
    public final Object invoke() {
        // Posts the redeem-success tag to the shared event bus with payload 1.
        EventBus.INSTANCE.post("tag_redeem_coin_success", 1);
        return Unit.INSTANCE;
    }

}
