/*
 * RxJava consumer that casts each item to RechargeInfo and does nothing else with it.
 */
package app.billing2;

import club.dratenia.mgvoice.core.model.RechargeInfo;

public final class RechargeInfoConsumer implements io.reactivex.functions.Consumer {




    @Override
    public final void accept(Object info) {
        RechargeInfo info2 = (RechargeInfo) info;
    }
}
