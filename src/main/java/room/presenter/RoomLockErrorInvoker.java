/*
 * Error handler for joining a room that acts only on CustomHttpException code 10201. With the
 * presenter's view attached, it sends the view a room event of type 10005. With no view but a
 * floating window attached, it posts a room lock toast through the event bus and closes the room.
 * Other codes do nothing, and Unit is always returned.
 */
package room.presenter;

import app.common.resource.ResourceHelper;
import app.floating.FloatingWindowManager;
import app.room.contract.RoomView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util3.FormatToastRunnable;

import app.image.EventBus;

public final class RoomLockErrorInvoker implements Function1 {
    public final RoomAggregationPresenter presenter;

    public RoomLockErrorInvoker(RoomAggregationPresenter this_joinRoomNormal) {
        this.presenter = this_joinRoomNormal;
    }

    @Override
    public final Object invoke(Object age) {
        CustomHttpException it = (CustomHttpException) age;
        Integer code = it.code;
        // A null code counts as no match; e.g. code 10201 with no view and no floating window
        // attached leads to no action.
        if (code != null && code.intValue() == 10201) {
            RoomAggregationPresenter roomAggregationPresenter = this.presenter;
            RoomView view = roomAggregationPresenter.view;
            if (view == null) {
                FloatingWindowManager floatingWindowManager = FloatingWindowManager.getInstance();
                if (floatingWindowManager.isAttached()) {
                    EventBus.post(new FormatToastRunnable(ResourceHelper.getString2(R.string.room_lock_dialog_tips), new Object[0]));
                    roomAggregationPresenter.closeRoom();
                }
            }
            if (view != null) {
                view.onRoomEvent(new BaseRoomEvent<>(10005, null));
            }
        }
        return Unit.INSTANCE;
    }
}
