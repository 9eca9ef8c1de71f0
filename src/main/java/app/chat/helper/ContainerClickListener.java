/*
 * Click listener that dispatches on type. Type 0 opens a FloatScreenContainerView's deeplink. Type
 * 1 sets the static RoomPK.isFloat flag, posts the container's RoomPK on the event bus under
 * "tag_room_pk_game_mini" and hides the container. Any other type calls onResume on a WheelView's
 * callback.
 */
package app.chat.helper;

import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.core.widget.FloatScreenContainerView;
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import app.room.listener.RoomCallback;
import eventbus.EventBus;
import app.chat.view.UiUtilsKt;

public final class ContainerClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Each branch casts this to its own view class, so the type and container must match.
     */
    public final ViewGroup container;

    public ContainerClickListener(ViewGroup container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public final void onClick(View it) {
        switch(this.type) {
            case 0:
                FloatScreenContainerView floatView = (FloatScreenContainerView) this.container;
                floatView.openDeeplink();
                return;
            case 1:
                RoomPKContainer pkContainer = (RoomPKContainer)this.container;
                // Set before posting, and set even when the container has no RoomPK, so the static
                // flag can be true while nothing is posted.
                RoomPK.isFloat = true;
                RoomPK roomPk = pkContainer.getRoomPK();
                if (roomPk != null) {
                    EventBus.INSTANCE.post("tag_room_pk_game_mini", roomPk);
                }

                // Hidden whether or not a RoomPK was posted.
                UiUtilsKt.setGone(pkContainer);
                return;
            default:
                WheelView wheelView = (WheelView)this.container;
                RoomCallback callback = wheelView.callback;
                // Without a callback the click has no effect.
                if (callback != null) {
                    callback.onResume();
                }
        }
    }
}
