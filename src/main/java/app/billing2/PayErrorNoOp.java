/*
 * Two-argument callback that casts an order and a throwable, then discards both and returns Unit.
 */
package app.billing2;

import club.dratenia.mgvoice.core.billing.GPOrder;

public final class PayErrorNoOp implements kotlin.jvm.functions.Function2 {




    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of the wrong type throws ClassCastException here.
        GPOrder gPOrder = (GPOrder) obj; // Cast to GPOrder
        Throwable th = (Throwable) obj2; // Cast to Throwable
        return kotlin.Unit.INSTANCE;
    }
}
