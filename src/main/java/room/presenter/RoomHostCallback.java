/*
 * Result callback for taking the host mic seat. On success it hands the mic to the presenter's
 * onHostMicSuccess. On failure it clears the mic's user and resets the view's badge and mute
 * state. Both paths then report the outcome to MicProcessStat under the host step with the current
 * room id, adding the error code and message only on failure.
 */
package room.presenter;

import app.room.contract.RoomView;
import app.room.stat.MicProcessStat;

import app.result.ResultCallback;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;
import club.dratenia.mgvoice.m_room.model.RoomMicBean;

public final class RoomHostCallback implements ResultCallback<Object> {
    public final RoomAggregationPresenter presenter;
    public final RoomMicBean mic;

    public RoomHostCallback(RoomAggregationPresenter roomAggregationPresenter, RoomMicBean roomMicBean) {
        this.presenter = roomAggregationPresenter;
        this.mic = roomMicBean;
    }

    @Override
    public final void onFailed(int code, String msg) {
        String id = null;
        // The bean's user is cleared whether or not a view is attached; the view updates below are
        // skipped when the view is null.
        this.mic.user = null;
        RoomAggregationPresenter roomAggregationPresenter = this.presenter;
        RoomView view = roomAggregationPresenter.view;
        if (view != null) {
            view.updateBadge(null);
        }
        // The view is read from the presenter again rather than reused, so this call sees the
        // presenter's current view.
        RoomView view2 = roomAggregationPresenter.view;
        if (view2 != null) {
            view2.setMuted(false);
        }
        // The room id stays null when aggregation info or its room info is missing, and the report
        // is still sent.
        RoomAggregationInfo aggregationInfo = roomAggregationPresenter.aggregationInfo;
        if (aggregationInfo != null) {
            BaseRoomBean baseRoomBean = aggregationInfo.roomInfo;
            if (baseRoomBean != null) {
                id = baseRoomBean.id;
            }
        }
        MicProcessStat.reportMicProcess(id, "host", "failed", Integer.valueOf(code), msg);
    }

    @Override
    public final void onSuccess() {
        RoomMicBean roomMicBean = this.mic;
        RoomAggregationPresenter roomAggregationPresenter = this.presenter;
        // The presenter is notified before the report, so onHostMicSuccess runs even when the room
        // id turns out to be null.
        roomAggregationPresenter.onHostMicSuccess(roomMicBean);
        RoomAggregationInfo roomAggregationInfo = roomAggregationPresenter.aggregationInfo;
        BaseRoomBean baseRoomBean;
        String id;
        if (roomAggregationInfo != null && (baseRoomBean = roomAggregationInfo.roomInfo) != null) {
            id = baseRoomBean.id;
        } else {
            id = null;
        }
        MicProcessStat.reportMicProcess(id, "host", "success", null, null);
    }
}
