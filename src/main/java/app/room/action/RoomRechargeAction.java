/*
 * Refreshes the first-recharge icon on the presenter's bottom view from the app-wide
 * first-recharge flag. It does nothing when the bottom view is not set.
 */
package app.room.action;

import club.dratenia.mgvoice.core.model.AppContentHolder;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoomRechargeAction implements Function0<Unit> {

    public final RoomBottomPresenter holder;

    public RoomRechargeAction(RoomBottomPresenter holder) {
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        RoomBottomView bottomView = holder.bottomView;
        if (null != bottomView) {
            // Reads the flag's current value at call time instead of observing it, so later
            // changes need another call.
            Boolean firstRechargeEnable = (Boolean) AppContentHolder.INSTANCE.getFirstRechargeEnable().getValue();
            // A null flag value is treated as false.
            bottomView.updateFirstRechargeIcon(firstRechargeEnable != null ? firstRechargeEnable : false);
        }
        return Unit.INSTANCE;
    }
}
