/*
 * Result callback for an auto close mic request. On success it posts a local warning text message,
 * built from the room's auto close mic hint, to the presenter's room service. A failure does
 * nothing.
 */
package room.presenter;

import app.result.ResultCallback;

import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;
import club.dratenia.mgvoice.m_room.model.message.RoomWarnTextMessage;

import room.message.RoomSocketClient;

public final class AutoCloseMikeCallback implements ResultCallback<Object> {
    public final RoomAggregationPresenter presenter;

    public AutoCloseMikeCallback(RoomAggregationPresenter roomAggregationPresenter) {
        this.presenter = roomAggregationPresenter;
    }

    @Override
    public final void onFailed(int errCode, String errDetail) {
    }

    @Override
    public final void onSuccess() {
        RoomAggregationPresenter roomAggregationPresenter = this.presenter;
        RoomAggregationInfo aggregationInfo = roomAggregationPresenter.aggregationInfo;
        String autoCloseMikeHint;
        // Missing aggregation info and a null hint both fall back to an empty string, so a warning
        // message is still posted.
        if (aggregationInfo == null || (autoCloseMikeHint = aggregationInfo.getAutoCloseMikeHint()) == null) {
            autoCloseMikeHint = "";
        }
        RoomWarnTextMessage roomMessage = RoomWarnTextMessage.Companion.localWarnTextMessage(autoCloseMikeHint);
        roomAggregationPresenter.getRoomService2().postMessage(roomMessage);
    }
}
