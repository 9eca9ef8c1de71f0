/*
 * Posts the value 1 on the tag_redeem_coin_success channel, to notify listeners that a coin
 * redemption succeeded.
 */
package recharge;

import eventbus.EventBus;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RedeemCoinAction implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        EventBus.INSTANCE.post("tag_redeem_coin_success", 1);
        return Unit.INSTANCE;
    }

}
