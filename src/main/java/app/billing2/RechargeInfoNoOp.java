/*
 * Callback that casts its input to RechargeInfo, discards it and returns Unit; any other type
 * throws ClassCastException.
 */
package app.billing2;

import club.dratenia.mgvoice.core.model.RechargeInfo;

public final class RechargeInfoNoOp implements kotlin.jvm.functions.Function1 {




    @Override
    public final Object invoke(Object obj) {
        RechargeInfo rechargeInfo = (RechargeInfo) obj; // Cast to RechargeInfo
        return kotlin.Unit.INSTANCE;
    }
}
